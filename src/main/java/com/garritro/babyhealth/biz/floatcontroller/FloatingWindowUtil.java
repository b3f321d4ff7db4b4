package com.garritro.babyhealth.biz.floatcontroller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;

import com.garritro.lib.permission.PermissionUtil;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The "draw over other apps" permission the floating players (music, live, timers) need: checks
 * it and explains it in a dialog whose confirm button opens the system setting.
 */
public final class FloatingWindowUtil {

    /** The activities whose live-room offer was declined: not offered again. */
    private static final Map<Activity, Boolean> DECLINED = new WeakHashMap<>();

    private FloatingWindowUtil() {
    }

    /** True when the app may show floating windows. */
    public static boolean canDrawOverlay(Context context) {
        return context != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context));
    }

    public static boolean hasFloatPermission(Context context) {
        return canDrawOverlay(context);
    }

    /** Same as {@link #canDrawOverlay}. */
    public static boolean b(Context context) {
        return canDrawOverlay(context);
    }

    /**
     * Shows the explanation dialog (message msgRes) unless the permission is granted already.
     *
     * @param cancelable  whether the dialog can be dismissed without choosing
     * @param requestCode request code of the settings screen result
     * @return the dialog shown, or null when nothing was shown
     */
    public static Dialog showFloatPermissionDialog(final Activity activity, int msgRes, boolean cancelable, final int requestCode) {
        return showFloatPermissionDialog(activity, msgRes, cancelable, requestCode, false);
    }

    private static Dialog showFloatPermissionDialog(final Activity activity, int msgRes, boolean cancelable, final int requestCode, final boolean rememberCancel) {
        if (activity == null || activity.isFinishing() || canDrawOverlay(activity)) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(msgRes)
                .setCancelable(cancelable)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (rememberCancel) {
                            DECLINED.put(activity, true);
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        PermissionUtil.requestOverlayPermission(activity, requestCode);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** The live room's offer, shown as the room is left: once declined (cancel), not shown again for that activity. */
    public static Dialog requestFloatPermission(Context context, int msgRes, boolean cancelable, int requestCode) {
        if (!(context instanceof Activity) || DECLINED.containsKey(context)) {
            return null;
        }
        return showFloatPermissionDialog((Activity) context, msgRes, cancelable, requestCode, true);
    }

    public static Dialog requestFloatWindowPermission(Activity activity, int msgRes, int requestCode) {
        return showFloatPermissionDialog(activity, msgRes, true, requestCode);
    }

    public static Dialog checkFloatWindowPermission(Activity activity, int msgRes, int requestCode) {
        return showFloatPermissionDialog(activity, msgRes, true, requestCode);
    }

    public static Dialog checkFloatingPermission(Activity activity, int msgRes, int requestCode) {
        return showFloatPermissionDialog(activity, msgRes, true, requestCode);
    }

    /** Same as {@link #checkFloatingPermission}. */
    public static Dialog c(Activity activity, int msgRes, int requestCode) {
        return showFloatPermissionDialog(activity, msgRes, true, requestCode);
    }

    /** The explanation shown from the record timers; msgId is the request code. */
    public static Dialog showPermissionTip(Activity activity, int msgRes, int msgId) {
        return showFloatPermissionDialog(activity, msgRes, true, msgId);
    }
}
