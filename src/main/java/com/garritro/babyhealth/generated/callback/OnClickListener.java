/*
 * Turns a View click into a position-tagged callback: each click goes to VdsAgent.onClick and
 * StatisticsUtil.onClick, then to the listener's onItemClick with the position fixed at
 * construction.
 */
package com.garritro.babyhealth.generated.callback;

import android.view.View;

import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public final class OnClickListener implements View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // The listener runs only after both tracking calls have returned, so its work never comes
        // before them.
        listener.onItemClick(position, v);
    }

    public interface Listener {
        void onItemClick(int position, View view);
    }
}
