/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   whether the app is debuggable. */
package com.obtaren.track;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class EnvironmentDetector {

    private final Context mContext;

    private EnvironmentDetector(Context context) {
        mContext = context;
    }

    public static EnvironmentDetector getInstance(Context context) {
        return new EnvironmentDetector(context);
    }

    public boolean isDebuggable() {
        return mContext != null && (mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
