package com.garritro.lib.permission.checker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Second look at a privacy permission the framework reports as granted: hasPermission(context,
 * permission) is true only when the permission is also granted to this process (checkPermission
 * with the process' pid and uid); any failure counts as not granted.
 */
public class StrictChecker {

    public boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            return false;
        }
    }
}
