/*
 * Keeps one per-process instance holding the application context, which binds the push clients the
 * first time start is called and never again.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.PushUtil;

/**
 * Starts the push channels once per process (binds this device and member to the push services).
 */
public final class PushServiceManager {

    private static final String TAG = "PushServiceManager";
    /**
     * Volatile together with the double-checked lock below, so threads racing on the first call
     * still create a single instance.
     */
    private static volatile PushServiceManager sInstance;

    private final Context context;
    private boolean started;

    private PushServiceManager(Context context) {
        // Prefers the application context so the singleton holds no activity; contexts passed to
        // later getInstance calls are ignored.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static PushServiceManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PushServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new PushServiceManager(context);
                }
            }
        }
        return sInstance;
    }

    /** Binds the push clients (once). */
    public synchronized void start() {
        if (started) {
            return;
        }
        // Set before binding, so a bind that throws is only logged and is not retried in this
        // process.
        started = true;
        try {
            PushUtil.rebindClient(context);
        } catch (Throwable e) {
            LogUtil.e(TAG, "start e[" + e + "]");
        }
    }
}
