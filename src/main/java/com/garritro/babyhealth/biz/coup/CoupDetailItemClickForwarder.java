/*
 * Forwards list item clicks to the coup detail fragment. Each click is first reported to two
 * tracking hooks, then the adapter view, item view, position and id are handed to the fragment's
 * onItemClick unchanged.
 */
package com.garritro.babyhealth.biz.coup;

import android.view.View;
import android.widget.AdapterView;

import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CoupDetailItemClickForwarder implements AdapterView.OnItemClickListener {
    private final CoupDetailFragment fragment;

    CoupDetailItemClickForwarder(CoupDetailFragment coupDetailFragment) {
        this.fragment = coupDetailFragment;
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Tracking precedes the fragment call, so the click is counted even if that handler
        // throws.
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        StatisticsUtil.onItemClick(adapterView, view, position, id);
        this.fragment.onItemClick(adapterView, view, position, id);
    }
}
