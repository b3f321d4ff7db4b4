/*
 * A home feed cell that hosts an advertisement view. setData hides that view when the feed item or
 * its position data is missing, and otherwise passes the product type, position and point list to
 * it and shows it. Text and selection for the HomeItemViewBase calls are handed to
 * HomeItemViewHelper.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * @ClassName HomeItemViewAds
 */
public class HomeItemViewAds extends BaseLazyLinearlayout implements HomeItemViewBase {

    private AdvertisementView mAdsView;

    @Override
    public int getRootViewIds() {
        return R.layout.home_ads_item_view;
    }

    public HomeItemViewAds(Context context) {
        super(context);
    }

    public HomeItemViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeItemViewAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initChildView(View view) {
        // mAdsView must be found here before setData runs, since setData uses it without a null
        // check.
        mAdsView = view.findViewById(R.id.ads_view);
    }

    @Override
    public void setData(GetHomeFeeds.FeedItemListData data) {
        // A null synPosition alone hides the ad, even when the other fields are set; a later valid
        // item shows it again.
        if (data == null || data.getSynPosition() == null) {
            mAdsView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mAdsView, GONE);
        } else {
            mAdsView.initADdata(data.getProductType(), data.getSynPosition(), data.getPointList());
            mAdsView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mAdsView, VISIBLE);
        }
    }

    @Override
    public void setFrom(String from) {
        HomeItemViewHelper.setItemText(this, from);
    }

    @Override
    public void showOrHideCloseView(boolean visibility) {
        HomeItemViewHelper.setItemSelected(this, visibility);
    }
}
