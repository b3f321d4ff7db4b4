/*
 * A header card that shows one bean item as an image, a title, a description and a styled button.
 * The constructors all lead to init, which inflates the item layout into this view.
 * onFinishInflate looks up the child views, and initItemContent depends on that lookup having
 * happened. initItemContent fills the children from the item, sets the click listener, and sets
 * the card's width to half of the screen width left after three paddings.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.yuandou.YuanDouIndex;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class VirtualMoneyHeaderItemView extends BaseLinearLayout {

    private Context mContext;

    private CircleImageView mHeadImage;

    private TextView mMain ;

    private TextView mSub;

    private TextView mBtn;

    public VirtualMoneyHeaderItemView(Context context) {
        this(context,null);
    }

    public VirtualMoneyHeaderItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VirtualMoneyHeaderItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Every constructor chain ends here, so the layout is inflated exactly once per instance.
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot set to true, the inflated children are added directly under this
        // layout.
        LayoutInflater.from(context).inflate(R.layout.virtual_money_header_item, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadImage = (CircleImageView) findViewById(R.id.image);
        mMain = (TextView) findViewById(R.id.main);
        mSub = (TextView) findViewById(R.id.sub);
        mBtn = (TextView) findViewById(R.id.btn);

    }

    public void initItemContent(YuanDouIndex.BeanItemInfo itemInfo, final WithoutDoubleClickCheckListener clickCheckListener) {
        //加载图片
        if(!TextUtils.isEmpty(itemInfo.getCoverPic())){
            // The image URL is built from the cover picture and the header image dimension in
            // pixels, and the image loads only when a cover exists.
            ImageUtil.displayImage(Util.getCropImageUrl(itemInfo.getCoverPic(),mContext.getResources().getDimensionPixelSize(R.dimen.virtual_money_header_image)), mHeadImage);
        }

        //文案
        if(!TextUtils.isEmpty(itemInfo.getTitle())){
            // Empty fields are skipped, so the title and description keep their earlier text.
            mMain.setText(itemInfo.getTitle());
        }

        if(!TextUtils.isEmpty(itemInfo.getDesc())){
            mSub.setText(itemInfo.getDesc());
        }

        //按钮
        if(itemInfo.getButton() != null && !TextUtils.isEmpty(itemInfo.getButton().getText())){
            // The button is styled only when it exists and has text; otherwise the button view is
            // left as it is.
            ComponentModelUtil.applyComponentStyle(itemInfo.getButton(), mBtn);
        }

        //点击事件
        setOnClickListener(clickCheckListener);

        //调整宽度，屏幕宽度 -3部分边距 除以二
        int width = (mContext.getResources().getDisplayMetrics().widthPixels - (mContext.getResources().getDimensionPixelSize(R.dimen.virtual_money_header_padding)*3))/2;

        // For example, with a 1080 px screen and 16 px padding, the width is (1080 - 48) / 2 =
        // 516. Layout params are null until this view has been given some, and in that case the
        // width is left unchanged.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams != null){
            // The params object is changed in place without a requestLayout call here, so the new
            // width takes effect at the next layout pass.
            layoutParams.width = width;
        }
    }
}
