/*
 * Static helpers that take a HybridHeaderView.SwitchListener with a layout and index, or with one
 * enabled, checked or visible flag; every body is empty, so each call returns having changed
 * nothing.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.widget.LinearLayout;

public final class HybridHeaderSwitchKt {

    public static void bindSwitchToLayout(HybridHeaderView.SwitchListener switchListener, LinearLayout mFurtherLayout, int furtherIndex) {
    }

    public static void setSwitchEnabled(HybridHeaderView.SwitchListener switchListener, boolean enabled) {
    }

    public static void setSwitchChecked(HybridHeaderView.SwitchListener switchListener, boolean checked) {
    }

    public static void setSwitchVisible(HybridHeaderView.SwitchListener switchListener, boolean visible) {
    }

}
