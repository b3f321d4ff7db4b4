/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   access to the package manager. */
package com.obtaren.track;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageTracker {

    private final Context mContext;

    private PackageTracker(Context context) {
        mContext = context;
    }

    public static PackageTracker getInstance(Context context) {
        return new PackageTracker(context);
    }

    public PackageManager getPackageManager2() {
        return mContext.getPackageManager();
    }
}
