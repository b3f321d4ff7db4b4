/*
 * Renders a footer row from a DyFootData: a text view, a right-hand button and a layout whose
 * background comes from a remote image or falls back to a drawable resource. A host calls
 * setStatisticsData with the row's index and tracking point, and that method then calls setData,
 * so exposure reporting sees those values. Tapping anywhere on the row opens the data's skip
 * target and reports the click.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.BgData;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyFootData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * VIP/在线学堂/底部按钮文案
 *
 * `1`  vip
 *  `2`  在线学堂
 */
public class DyBottomItemView extends BaseLazyLinearlayout implements DyItemViewBase {

    /**
     * vip类型
     */
    private static final String VIP_TYPE = "1";

    /**
     * 在线学堂类型
     */
    private static final String EDUCATION_TYPE = "2";

    /**
     * Last bound data, read by the row's click listener, so a tap before any successful setData
     * does nothing.
     */
    protected DyFootData mDyBottomData;

    private RelativeLayout mDyBottomLayout;

    private DyTextView mDyBottomText;

    private DyButton mDyRightBtn;

    /**
     * Index and tracking point stored by setStatisticsData; setData reports exposure with whatever
     * was last stored, 0 and null if that method was never called.
     */
    private int mIndex;

    private DyBaseData.PointData mPointData;

    public DyBottomItemView(Context context) {
        super(context);
    }

    public DyBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyBottomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_bottom_item_view;
    }

    @Override
    public void initChildView(View divider) {
        mDyBottomLayout = (RelativeLayout) divider.findViewById(R.id.dy_bottom_layout);
        mDyBottomText = (DyTextView) divider.findViewById(R.id.dy_bottom_text);
        mDyRightBtn = (DyButton) divider.findViewById(R.id.dy_right_btn);
        // A non-clickable child does not consume the touch, so taps on the button area reach the
        // row's listener set below.
        mDyRightBtn.setClickable(false);
        setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            if (mDyBottomData != null && mDyBottomData.getSkipModel() != null) {
                ComponentModelUtil.openSkip(getContext(), mDyBottomData.getSkipModel());
                // Prefers the data's own trace and falls back to the point stored by
                // setStatisticsData.
                DyHelper.statisticsClick(mContext, 0, mDyBottomData.getTrace() != null ? mDyBottomData.getTrace() : mPointData, mDyBottomData);
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the row; a non-null object of another type is ignored, leaving visibility and
        // contents as they were.
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (data instanceof DyFootData) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
                // Exposure is reported before mDyBottomData is replaced, using the index and point
                // stored by setStatisticsData.
                DyHelper.statisticsExposureOrClick(mContext, 1, mIndex, mPointData, data);
                mDyBottomData = (DyFootData) data;
                mDyBottomText.setData(mDyBottomData.getFootText());
                // Passing true lets the button apply the text colour and gradient background
                // carried in the data.
                mDyRightBtn.setData(mDyBottomData.getFootButton(),true);
                String bgUrl = getBgUrl(mDyBottomData.getBg());
                // With no URL the background is not touched, so it keeps whatever the layout or an
                // earlier binding set.
                if (!TextUtils.isEmpty(bgUrl)) {
                    ImageUtil.loadImage(bgUrl, new ImageUtil.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            // The default background shows while loading and again on failure or
                            // cancel; only a completed non-null bitmap replaces it.
                            setDefBg();
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                            setDefBg();
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (loadedImage != null) {
                                mDyBottomLayout.setBackground(new BitmapDrawable(loadedImage));
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            setDefBg();
                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int current, int total) {

                        }
                    });
                }
            }
        }
    }

    @Override
    public void setStatisticsData(int index, int size, DyBaseData.PointData pointData, DyBaseData data) {
        mIndex = index;
        mPointData = pointData;
        setData(data);
    }

    /**
     * Skips the call when initChildView has not yet found the layout.
     */
    private void setDefBg() {
        if (mDyBottomLayout != null) {
            mDyBottomLayout.setBackgroundResource(R.drawable.dy_bottom_vip_bg);
        }
    }

    /**
     * Only the first entry is used: for an array of two URLs, the first is returned; a null
     * BgData, a null array or an empty array gives an empty string.
     */
    private String getBgUrl(BgData bgData) {
        if (bgData != null) {
            String[] bgs = bgData.getBg();
            if (bgs != null && bgs.length > 0) {
                return bgs[0];
            }
        }
        return "";
    }
}
