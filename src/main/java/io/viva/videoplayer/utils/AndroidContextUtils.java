/*
 * Reads facts about the app from a Context: its data directory path, ending in a slash, and its
 * installed version code.
 */
package io.viva.videoplayer.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class AndroidContextUtils {

    public static String getDataDir(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo.dataDir != null) {
            return StringUtils.appendSlash(applicationInfo.dataDir);
        }

        // This fallback is built from the package name when the platform gives no dataDir.
        return "/data/data/" + applicationInfo.packageName + "/";
    }

    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getApplicationInfo().packageName, 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure is logged and leaves the result at 0.
            Log.error("getVersionInt", e);
        }

        return versionCode;
    }

}
