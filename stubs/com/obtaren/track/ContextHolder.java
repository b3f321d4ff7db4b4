/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   keeps the application context. */
package com.obtaren.track;

import android.content.Context;

public final class ContextHolder {

    private static Context sContext;

    private ContextHolder() {
    }

    /** The application context of the given one (remembered for getContext()), or the remembered one. */
    public static Context resolveContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            sContext = app != null ? app : context;
        }
        return sContext;
    }

    public static Context getContext() {
        return sContext;
    }
}
