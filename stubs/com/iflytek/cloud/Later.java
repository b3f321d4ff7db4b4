/* Stand-in for the iFlytek speech SDK (not served by any registry): only the members this app calls. No speech service is reachable: recognition and synthesis answer with a "not available" error. */
package com.iflytek.cloud;

import android.os.Handler;
import android.os.Looper;

/** Runs a callback on the main thread after the caller's turn. */
public final class Later {
    private Later() { }

    public static void run(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) { r.run(); return; }
        new Handler(main).post(r);
    }
}
