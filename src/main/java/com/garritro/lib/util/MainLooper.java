package com.garritro.lib.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main (UI) thread: at once when already there, else posted to it.
 */
public final class MainLooper {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainLooper() {
    }

    public static void runOnUiThread(Runnable r) {
        if (r == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }

    public static void runOnUiThread(Runnable r, long delayMillis) {
        if (r != null) {
            HANDLER.postDelayed(r, delayMillis);
        }
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
