/*
 * Observer for activity visibility, resume, pause and typed activity events; every method defaults
 * to a no-op, so implementers override only what they need.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;

public interface ActivityLifeCycleListener {
    public default void onVisibilityChanged2(boolean visible) {}
    public default void onResume2() {}
    public default void onActivityEvent(int eventType, Activity activity) {}
    public default void onPause2() {}
}
