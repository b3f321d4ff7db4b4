/*
 * Checks the app's permissions. hasPermission requires a permission known to the package manager
 * to be requested in the manifest and, from Android 6.0 on, granted at runtime, which it tests by
 * calling a decoded-name method on the context through reflection. checkPermissions combines a
 * manifest check with an AppOpsManager check for one decoded permission and op.
 */
package com.obtaren.track;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.text.TextUtils;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission) {
        try {
            context = ContextHolder.resolveContext(context);
            if (context == null) {
                return false;
            }

            // A permission unknown to the package manager skips both checks and counts as granted,
            // because the method falls through to true.
            if (isPermissionDefined(context, permission)) {
                if (!ManifestUtils.hasRequestedPermission(context, permission)) {
                    return false;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //运行时权限
                    Integer ret = (Integer) ReflectUtils.invokeInstanceTyped(context,
                            StringDecoder.decode(""), new Class[]{String.class},
                            new Object[]{permission});
                    // The Integer is unboxed for the comparison with the int; a null result throws
                    // NullPointerException, which is caught below and gives false.
                    if (ret != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * getPermissionInfo throws NameNotFoundException for unknown names, which leaves result false.
     */
    private static boolean isPermissionDefined(Context context, String permission) {
        boolean result = false;
        try {
            PermissionInfo perm = PackageTracker.getInstance(context).getPackageManager2()
                    .getPermissionInfo(permission, 0);
            result = perm != null;
        } catch (Throwable e) {

        }
        return result;
    }

    @SuppressLint("WrongConstant")
    private static boolean checkAppOp(Context context, String opStr) {
        boolean result = false;
        if (context != null && !TextUtils.isEmpty(opStr)) {
            try {
                AppOpsManager aom = (AppOpsManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(""));
                result = aom != null && aom.checkOpNoThrow(opStr, android.os.Process.myUid(),
                        context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * ************* 权限检查
     */
    public static boolean checkPermissions(Context context) {
        // Returns false only when one of the two checks answers false; an exception in either one
        // is caught and yields true.
        try {
            context = ContextHolder.resolveContext(context);
            if (context == null) {
                return false;
            }
            // 1、manifest中的权限声明
            if (!ManifestUtils.hasRequestedPermission(context,
                    StringDecoder.decode(""))) {
                return false;
            }
            // 2、AppOpsService中权限声明
            if (!checkAppOp(context, StringDecoder.decode(""))) {
                return false;
            }
        } catch (Throwable e) {
        }
        return true;
    }
}
