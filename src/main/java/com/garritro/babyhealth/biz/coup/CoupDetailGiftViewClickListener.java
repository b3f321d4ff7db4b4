/*
 * Routes a click on a gift view to the coup detail fragment. The fragment, the gift view and the
 * gift info are fixed at construction, and each click is reported to two tracking hooks before
 * onGiftViewClick receives them.
 */
package com.garritro.babyhealth.biz.coup;

import android.view.View;

import com.garritro.babyhealth.api.gift.GetGiftConfig;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CoupDetailGiftViewClickListener implements View.OnClickListener {
    private final CoupDetailFragment fragment;
    private final View giftView;
    private final GetGiftConfig.GiftInfo giftInfo;

    CoupDetailGiftViewClickListener(CoupDetailFragment coupDetailFragment, View view, GetGiftConfig.GiftInfo giftInfo) {
        this.fragment = coupDetailFragment;
        this.giftView = view;
        this.giftInfo = giftInfo;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Tracking happens first, so it still runs if the fragment handler throws.
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        // Hands over two views: giftView, captured at construction, and view, the one actually
        // clicked, which need not be the same object.
        this.fragment.onGiftViewClick(this.giftView, this.giftInfo, view);
    }
}
