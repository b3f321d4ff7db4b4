package com.garritro.babyhealth.biz.floatcontroller;

/**
 * Set on the application to learn how many of the app's activities are resumed, so a floating
 * controller can hide while the app is in front (count above 0) and show when it leaves.
 */
public interface FloatController {

    void onResumedCountChanged(int resumedCount);
}
