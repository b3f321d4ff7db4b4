package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;

/**
 * Callbacks for activity visibility, resume, pause and numbered activity events.
 */
public interface ActivityLifeCycleListener {
    public void onVisibilityChanged2(boolean visible);
    public void onResume2();
    public void onActivityEvent(int eventType, Activity activity);
    public void onPause2();
}
