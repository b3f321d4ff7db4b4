/*
 * Finishes the given activity after five minutes without a call to onActivity, posting on the main
 * thread's handler.
 */
package com.garritro.lib.third.zxing.client.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scan screen after five minutes without a scan (to save the battery); onActivity
 * starts the five minutes again.
 */
public final class InactivityTimer {
    /**
     * 5 × 60 × 1000 = 300,000 ms.
     */
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    public synchronized void onActivity() {
        // Removing first keeps at most one pending finish, so each call restarts the full delay.
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    public synchronized void onPause() {
        // Time while paused does not count; onResume starts a fresh five minutes.
        handler.removeCallbacks(finish);
    }

    public synchronized void onResume() {
        onActivity();
    }

    /**
     * Must be called when the screen closes, or the pending finish could still fire later.
     */
    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
