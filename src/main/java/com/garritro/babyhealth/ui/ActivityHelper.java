package com.garritro.babyhealth.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.lib.ui.BaseActivityHelper;

/**
 * Lifecycle helper of {@link BaseActivity}: forwards the activity's create, start, resume, pause,
 * stop and destroy calls to {@link BaseActivityHelper}.
 */
public class ActivityHelper extends BaseActivityHelper {

    private boolean paused = true;

    public ActivityHelper(Activity activity) {
        super(activity);
    }

    public void onCreate(Intent intent, Bundle savedInstanceState) {
        onActivityCreate(intent, savedInstanceState);
    }

    public void onStart() {
        onActivityStart();
    }

    public void onResume() {
        paused = false;
        onActivityResume();
    }

    public void onPause() {
        paused = true;
        onActivityPause();
    }

    public void onStop() {
        onActivityStop();
    }

    public void onDestroy() {
        onActivityDestroy();
    }

    /** false keeps the activity open through a logout (account switch); reset() turns it back on. */
    public void setState(boolean logoutEnabled) {
        setLogoutEnabled(logoutEnabled);
    }

    /** Back to the state of a new helper: paused, logout handling on. */
    public void reset() {
        paused = true;
        setLogoutEnabled(true);
    }
}
