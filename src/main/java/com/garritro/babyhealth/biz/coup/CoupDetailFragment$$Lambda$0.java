package com.garritro.babyhealth.biz.coup;

import android.view.View;
import android.widget.AdapterView;

import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Item click listener that passes every click on to the fragment's onItemClick.
 */
final class CoupDetailFragment$$Lambda$0 implements AdapterView.OnItemClickListener {
    private final CoupDetailFragment fragment;

    CoupDetailFragment$$Lambda$0(CoupDetailFragment coupDetailFragment) {
        this.fragment = coupDetailFragment;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Both tracking hooks run before the fragment, so the click is already recorded even if
        // the fragment's handler throws.
        VdsAgent.onItemClick(this, adapterView, view, i, j);
        StatisticsUtil.onItemClick(adapterView, view, i, j);
        this.fragment.onItemClick(adapterView, view, i, j);
    }
}
