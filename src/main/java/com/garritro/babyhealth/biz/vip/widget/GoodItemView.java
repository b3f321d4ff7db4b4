/*
 * A vertical card for one VIP benefit good that shows a rounded cover image, a title, a hidden
 * description and an optional original price. The constructor inflates the layout into the card
 * and puts a click listener on the card itself; setNetWorkData then stores the good and fills the
 * views. A tap opens the stored good's skip model and, if an AdClickListener has been set, reports
 * the good's id to it. The listener and the data can therefore be set in either order before the
 * user taps.
 */
package com.garritro.babyhealth.biz.vip.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipSurprise;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.AdClickListener;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * vip 权益 item
 */
public class GoodItemView extends BaseLinearLayout {

    private ImageView mIconView;//图片

    private TextView mTitleView;//标题
    private TextView mDescView;//描述
    private TextView mGetView;//按钮
    private TextView mPriceView;//商品的原价格

    private GetVipSurprise.Good mNetWorkData;
    /**
     * Field initialisers run after the super constructor returns, so getContext() here already
     * yields the context passed to the constructor.
     */
    private Context mContext = getContext();
    private AdClickListener mAdClickListener;
    public GoodItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setClickable(true);// 确保 onClick 有效
        initView();
    }

    /**
     * 初始化图片和文字控件
     */
    private void initView() {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied,
        // and addView below gives it this LinearLayout's default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_good_item_view, null);
        if (view != null) {
            mIconView = view.findViewById(R.id.icon_view);

            mTitleView = view.findViewById(R.id.title_view);
            mDescView = view.findViewById(R.id.desc_view);
            mGetView = view.findViewById(R.id.get_view);
            mPriceView = view.findViewById(R.id.image_price_view);

            // The lambda reads mNetWorkData at tap time, so it acts on the latest good passed to
            // setNetWorkData. With no good, or a good without a skip model, a tap does nothing and
            // the ad listener is not called.
            setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        if (mNetWorkData != null && mNetWorkData.getSkipModel() != null) {
                            ComponentModelUtil.openSkip(mContext, mNetWorkData.getSkipModel());
                            if (mAdClickListener != null) {
                                mAdClickListener.onAdClick(String.valueOf(mNetWorkData.getId()));
                            }
                        }

                    }
            ));
        }
        addView(view);
    }

    /**
     * 供外部获取图片控件
     */
    public ImageView getImageView() {
        return mIconView;
    }

    public GetVipSurprise.Good getViewToolData() {
        return mNetWorkData;
    }

    public void setAdClickListener(AdClickListener adClickListener) {
        mAdClickListener = adClickListener;
    }

    /**
     * A null good is still stored, so later taps do nothing, but the views keep the content from
     * the previous good.
     */
    public void setNetWorkData(GetVipSurprise.Good good) {
        mNetWorkData=good;
        if (good != null) {
            if (mIconView != null) {
                ImageUtil.displayRoundImage(good.getCoverPic(), mIconView, Util.dpToPixel(mContext, 6), R.drawable.tool_def_bg);
            }
            // An empty title leaves the previous text in place rather than clearing it.
            if (mTitleView != null&&!TextUtils.isEmpty(mNetWorkData.getTitle())) {
                mTitleView.setText(mNetWorkData.getTitle());
            }
            if (mDescView != null) {
                //未使用
                mDescView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mDescView, GONE);
            }
            if (mPriceView != null) {
                // The price is shown only when the string is non-empty. It is displayed as given,
                // with no formatting, and an empty value hides the view so it takes no space.
                if(!TextUtils.isEmpty(mNetWorkData.getOriginalPrice())){
                    mPriceView.setText(""+mNetWorkData.getOriginalPrice());
                    mPriceView.setVisibility(VISIBLE);
                    VdsAgent.onSetViewVisibility(mPriceView, VISIBLE);
                }else{
                    mPriceView.setVisibility(GONE);
                    VdsAgent.onSetViewVisibility(mPriceView, GONE);
                }
            }

        }
    }
}
