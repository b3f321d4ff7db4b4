/*
 * Shows one promoted entry with a title, a text line and a 64 dp square cover image, and opens the
 * entry's target when tapped. initChildView sets the image size and installs a click handler that
 * reads mAdInfo and mIndex. setData stores those two values, fills the bound views and logs a show
 * event.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.HomeHotItemViewBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @ClassName HomeHotItemView
 */
public class HomeHotItemView extends BaseLazyLinearlayout<HomeHotItemViewBinding> {

    private int mImageWidth;

    private int mImageHeight;

    private GetAdList.AdInfo mAdInfo;

    private int mIndex;

    public HomeHotItemView(Context context) {
        super(context);
    }

    public HomeHotItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeHotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_hot_item_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View view) {
        // 64 dp is converted to pixels for both sides; setData asks for a cropped cover URL only
        // when both are positive, so the raw cover URL is used if initChildView has not yet run.
        mImageWidth = Util.dpToPixel(mContext, 64);
        mImageHeight = Util.dpToPixel(mContext, 64);
        setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            // Taps do nothing until setData has supplied an ad with a skip model. The navigation
            // runs before the two click events, and mIndex is spliced into the first event's
            // label.
            if (mAdInfo != null && mAdInfo.getAdSkipModel() != null) {
                ComponentModelUtil.openSkip(mContext, mAdInfo.getAdSkipModel());
                StatisticsUtil.onEvent(mContext, "selection", "园子热点" + mIndex + "点击");
                StatisticsUtil.onOurEvent(mContext, 10, "garden_hotspot", "click", "", mAdInfo.getSn());
            }
        });
    }

    /**
     * A null ad still replaces the stored one, which disables taps, but leaves the previous texts
     * and image on screen; an empty title or content likewise keeps the earlier text. A show event
     * is logged on each call that has a non-null ad.
     */
    public void setData(int index, boolean isLastItem, GetAdList.AdInfo adInfo) {
        mAdInfo = adInfo;
        mIndex = index;
        if (adInfo != null) {
            if (Util.isNotEmpty(adInfo.getTitle())) {
                dataBinding.smallTitleView.setText(adInfo.getTitle());
            }

            if (Util.isNotEmpty(adInfo.getContent())) {
                dataBinding.smallExtView.setText(adInfo.getContent());
            }

            String url = adInfo.getCoverUrl();
            if (mImageWidth > 0 && mImageHeight > 0) {
                url = Util.getCropImageUrl(url, mImageWidth, mImageHeight);
            }

            ImageUtil.displayImage(url, dataBinding.smallImageView, R.drawable.load_start);

            StatisticsUtil.onOurEvent(mContext, 10, "garden_hotspot", "show", "", adInfo.getSn());
        }
        // The bottom line is shown only for the last item; otherwise it is INVISIBLE, so it still
        // holds its space.
        int visibility = isLastItem ? View.VISIBLE : View.INVISIBLE;
        dataBinding.smallBottomLine.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(dataBinding.smallBottomLine, visibility);
    }
}
