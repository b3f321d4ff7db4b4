package com.garritro.lib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A lock that opens by itself: start() locks for the given time; when it runs out the callback's
 * overtime() is called (on the main thread) and the lock opens; stop() opens it early without a
 * callback.
 */
public class LockTimer {

    /** Told when the lock time has run out. */
    public interface LockTimerCallback {
        void overtime();
    }

    private final long timeoutMillis;
    private final LockTimerCallback callback;
    private final transient Handler handler = new Handler(Looper.getMainLooper());
    private boolean locked = false;
    private long deadline;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            synchronized (LockTimer.this) {
                if (!locked || SystemClock.uptimeMillis() < deadline) {
                    return;
                }
                locked = false;
            }
            if (callback != null) {
                callback.overtime();
            }
        }
    };

    public LockTimer(long timeoutMillis, LockTimerCallback callback) {
        this.timeoutMillis = timeoutMillis;
        this.callback = callback;
    }

    public synchronized void start() {
        handler.removeCallbacks(timeout);
        locked = true;
        deadline = SystemClock.uptimeMillis() + timeoutMillis;
        handler.postDelayed(timeout, timeoutMillis);
    }

    public synchronized void stop() {
        handler.removeCallbacks(timeout);
        locked = false;
    }

    public synchronized boolean isLocked() {
        return locked;
    }
}
