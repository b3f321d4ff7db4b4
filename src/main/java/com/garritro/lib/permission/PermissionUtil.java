/*
 * Static helpers around Android runtime permissions. getNotGrantedPermissions filters a request
 * down to the missing permissions, and hasAlwaysDeniedPermission checks such a list for one the
 * system will no longer show a rationale for. getPermissionNames turns a list into de-duplicated,
 * localized group names for display. isPermissionGranted chooses its check by permission type and
 * by the app's target SDK, and shouldShowRationale reaches the system query from an Activity or,
 * through reflection, from the PackageManager. requestPermissions and requestOverlayPermission
 * start the system request, with the result returned to the Activity under the given request code.
 */
package com.garritro.lib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.garritro.lib.R;
import com.garritro.lib.permission.checker.StrictChecker;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    /**
     * Returns the missing permissions in input order, keeping any duplicates. The list is empty
     * when all are granted or none are passed.
     */
    public static List<String> getNotGrantedPermissions(Context context, String... permissions){
        List<String> notGrantedPermissions = new ArrayList<>(1);
        for (String permission : permissions){
            if(!isPermissionGranted(context, permission)){
                notGrantedPermissions.add(permission);
            }
        }
        return notGrantedPermissions;
    }

    /**
     * Same filtering as above, but it keeps the permissions for which shouldShowRationale is true.
     */
    public static List<String> getRationalePermissions(Context context, String... permissions){
        List<String> notGrantedPermissions = new ArrayList<>(1);
        for (String permission : permissions){
            if(shouldShowRationale(context, permission)){
                notGrantedPermissions.add(permission);
            }
        }
        return notGrantedPermissions;
    }

    /**
     * Opens the overlay settings screen for this package on API 23 and above, and does nothing
     * below that. Any failure, such as no activity handling the intent, is printed and swallowed,
     * so no result arrives in that case.
     */
    public static void requestOverlayPermission(Activity context, int requestCode) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())), requestCode);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns true at the first permission with no rationale to show, and false for an empty list.
     * This is only meaningful after a request has been denied, because the system also reports no
     * rationale before the first request.
     */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> notGrantedPermissions){
        boolean result = false;
        for(String permission : notGrantedPermissions){
            boolean rationale = shouldShowRationale(context, permission);
            if(!rationale){
                LogUtil.i(TAG, "hasAlwaysDeniedPermission permission["+permission+"]");
                result = true;
                break;
            }
        }

        LogUtil.i(TAG, "hasAlwaysDeniedPermission permissions["+notGrantedPermissions+"] result["+result+"]");
        return result;
    }

    /**
     * Each call logs the permission and its result.
     */
    public static boolean isPermissionGranted(Context context, String permission) {
        int targetSDKVersion = Util.getTargetSdkVersion(context);

        boolean result;

        // The overlay permission is not a runtime grant. It counts as granted on devices below API
        // 23 and is read from Settings.canDrawOverlays on API 23 and above.
        if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
            result = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        } else {

            // The branch depends on the app's target SDK, not on the device's API level. Apps
            // targeting below 23 go through PermissionChecker, which also reflects app-op state
            // for such apps.
            if (targetSDKVersion >= Build.VERSION_CODES.M) {
                result = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                result = PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED;

                // 隐私相关权限检查
                if(result) {
                    // StrictChecker runs only after the first check passes, so it can turn a grant
                    // into false but never the reverse.
                    result = new StrictChecker().hasPermission(context, permission);
                }
            }
        }

        LogUtil.i(TAG, "isPermissionGranted permission[" + permission + "] result[" + result + "]");

        return result;
    }

    public static boolean shouldShowRationale(Context context, String permission) {
        // Below API 23 permissions are granted at install, so no rationale is ever reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }

        if(context instanceof Activity){
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
        }else{
            // For a non-Activity context, a public shouldShowRequestPermissionRationale(String) is
            // looked up on the PackageManager's runtime class. Any failure along the way,
            // including a missing method or an error during invoke, is swallowed and the method
            // returns false.
            Method method = null;
            PackageManager pm = context.getPackageManager();
            Class<?> cla = pm.getClass();
            try {
                method = cla.getMethod("shouldShowRequestPermissionRationale", String.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                return (boolean) method.invoke(pm, permission);
            } catch (Throwable t) {
            }
        }
        return false;
    }

    /**
     * The system delivers the outcome to the Activity's onRequestPermissionsResult with the same
     * requestCode.
     */
    public static void requestPermissions(Activity context, String[] permissions, int requestCode){
        ActivityCompat.requestPermissions(context, permissions, requestCode);
    }

    /**
     * Maps each permission to its group's display string, dropping any permission not listed and
     * keeping the first-seen order without repeats. For example, READ_CALENDAR, WRITE_CALENDAR and
     * CAMERA yield the calendar name and then the camera name.
     */
    public static List<String> getPermissionNames(Context activity, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name = null;
            switch (permission) {
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    name = activity.getString(R.string.permission_name_calendar);
                    break;
                case Manifest.permission.CAMERA:
                    name = activity.getString(R.string.permission_name_camera);
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                case Manifest.permission.WRITE_CONTACTS:
                    name = activity.getString(R.string.permission_name_contacts);
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    name = activity.getString(R.string.permission_name_location);
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    name = activity.getString(R.string.permission_name_microphone);
                    break;
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.WRITE_CALL_LOG:
                    name = activity.getString(R.string.permission_name_phone);
                    break;
                case Manifest.permission.BODY_SENSORS:
                    name = activity.getString(R.string.permission_name_sensors);
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                case Manifest.permission.READ_SMS:
                    name = activity.getString(R.string.permission_name_sms);
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    name = activity.getString(R.string.permission_name_storage);
                    break;
                case Manifest.permission.SYSTEM_ALERT_WINDOW:
                    name = activity.getString(R.string.permission_name_system_alert_window);
                    break;
            }
            if (name != null && !names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * Only getRequestPermissions must be implemented; every other callback defaults to doing
     * nothing.
     */
    public interface PermissionListener{

        public String[] getRequestPermissions();

        /**
         * Runs just before the system request is made.
         */
        default void beforeRequest() {
        }

        default void granted() {
        }

        default void denied(List<String> deniedPermissions) {
        }

        default void onRequestFinished() {
        }
    }
}
