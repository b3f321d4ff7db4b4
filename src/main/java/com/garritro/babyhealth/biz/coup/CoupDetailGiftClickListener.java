/*
 * Routes a gift click to the coup detail fragment. The fragment and gift info are fixed at
 * construction, and each click first goes to two tracking hooks and then to the fragment's
 * onGiftClick.
 */
package com.garritro.babyhealth.biz.coup;

import android.view.View;

import com.garritro.babyhealth.api.gift.GetGiftConfig;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CoupDetailGiftClickListener implements View.OnClickListener {
    private final CoupDetailFragment fragment;
    private final GetGiftConfig.GiftInfo giftInfo;

    CoupDetailGiftClickListener(CoupDetailFragment coupDetailFragment, GetGiftConfig.GiftInfo giftInfo) {
        this.fragment = coupDetailFragment;
        this.giftInfo = giftInfo;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The tracking calls run before the fragment handler, so a click is recorded even if
        // onGiftClick throws.
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        // Passes along the gift captured at construction, not anything read from the clicked view.
        this.fragment.onGiftClick(this.giftInfo, view);
    }
}
