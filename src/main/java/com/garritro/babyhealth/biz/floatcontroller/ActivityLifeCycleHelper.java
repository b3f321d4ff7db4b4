/*
 * Static dispatch methods for ActivityLifeCycleListener observers; every method has an empty body,
 * so calling any of them leaves the observer and activity untouched.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;

/**
 * Empty default handlers for {@link ActivityLifeCycleListener}.
 */
public final class ActivityLifeCycleHelper {

    public static void dispatchVisibilityChanged(ActivityLifeCycleListener observer, boolean isVisible) {
    }

    public static void dispatchResume(ActivityLifeCycleListener observer) {
    }

    public static void dispatchPause(ActivityLifeCycleListener observer) {
    }

    public static void dispatchActivityEvent(ActivityLifeCycleListener observer, int event, Activity activity) {
    }
}
