/* Stand-in for the Ximalaya audio content SDK (not served by any registry): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class BaseUtil {
    /** The name of this process, or null when it can't be told. */
    static String processName(Context context) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= 28) return android.app.Application.getProcessName();
        } catch (Throwable ignored) {
        }
        if (context == null) return null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) return null;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) return info.processName;
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = processName(context);
        return name == null || context == null || name.equals(context.getPackageName());
    }

    public static boolean isPlayerProcess(Context context) {
        String name = processName(context);
        return name != null && name.endsWith(":player");
    }
}
