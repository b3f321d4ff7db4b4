package com.garritro.babyhealth.biz.consult.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.im.ImUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ConsultMainCardViewBinding;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

/**
 * One of at most two entry cards on the consult home header. Only the card whose title equals the
 * literal checked in setUnreadCount shows an unread badge.
 */
public class ConsultMainCardView extends BaseLazyLinearlayout<ConsultMainCardViewBinding> {

    private static final String TAG = "ConsultMainCardView";
    /**
     * 在线咨询
     */
    private static final int ONLINE = 0;
    /**
     * 我的咨询
     */
    private static final int MY_CONSULT = 1;
    private TextView mCardNameView;
    private TextView mCareDesView;
    private TextView mUnReadCountView;
    private ImageView mIconView;
    private String mSkipModel;
    private String mTitle;
    private int mIndex;

    public ConsultMainCardView(Context context) {
        super(context);
    }

    public ConsultMainCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConsultMainCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.consult_main_card_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View view) {
        // Two cards share a row minus 45dp of margins. For example, a 1080px screen at density 3
        // gives (1080 - 135) / 2 = 472px each, with integer division dropping the half pixel.
        int cardContainerWidth = (ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 45)) / 2;
        UIUtil.setLinearLayoutParams(dataBinding.cardLayout, cardContainerWidth, Util.dpToPixel(mContext, 84));
        mIconView = dataBinding.cardIcon;
        mCardNameView = dataBinding.cardName;
        mCareDesView = dataBinding.cardDesc;
        mUnReadCountView = dataBinding.unreadCount;
        setOnClickListener(v -> {
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    // A card with no skip model swallows the tap silently: no statistics event and
                    // no navigation.
                    if (Util.isNotEmpty(mSkipModel)) {
                        StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", mTitle);
                        ComponentModelUtil.openSkipFromJson(mContext, mSkipModel);
                    }
                }
        );
    }

    public void setData(int index, String picUrl, String title, String desc, String skipModel) {
        this.mIndex = index;
        this.mSkipModel = skipModel;
        // Calls setData before initChildView has run would hit null views, so the card must be
        // inflated first.
        ImageUtil.displayImage(picUrl, mIconView, R.drawable.default_course_bg);
        mTitle = title;
        // An empty title or desc keeps whatever text the views already had. mTitle still takes the
        // raw value, so the badge check sees the empty title.
        if (Util.isNotEmpty(title)) {
            mCardNameView.setText(title);
        }
        if (Util.isNotEmpty(desc)) {
            mCareDesView.setText(desc);
        }
        // Hide first so a reused card never keeps a stale badge. setUnreadCount then shows it
        // again only for the matching card.
        mUnReadCountView.setVisibility(GONE);
        setUnreadCount();
    }

    public void setUnreadCount() {
        LogUtil.i(TAG, "setUnreadCount mTitle[" + mTitle + "] mUnReadCountView[" + mUnReadCountView + "]");
        // The badge is keyed on the exact title text, not on the index or skip model.
        if ("我的咨询".equals(mTitle) && mUnReadCountView != null) {
            int unreadCount = ImUtil.getUnreadTotal(mContext);
            updateMsgCount(unreadCount);
        }
    }

    /**
     * 更新消息数字层
     *
     * @param totalUnreadCount
     */
    private void updateMsgCount(int totalUnreadCount) {
        LogUtil.i(TAG, "updateMsgCount totalUnreadCount[" + totalUnreadCount + "] mUnReadCountView[" + mUnReadCountView + "]");
        if (mUnReadCountView != null) {
            // Only zero hides the badge. Any other value, including a negative one, is shown as
            // its number.
            if (totalUnreadCount == 0) {
                mUnReadCountView.setVisibility(GONE);
            } else {
                mUnReadCountView.setText(String.valueOf(totalUnreadCount));
                mUnReadCountView.setVisibility(VISIBLE);
            }
        }
    }
}
