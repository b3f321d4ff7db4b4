/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   whether the caller runs on the main thread. */
package com.obtaren.track;

import android.os.Looper;

public final class MainThreadChecker {

    private MainThreadChecker() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
