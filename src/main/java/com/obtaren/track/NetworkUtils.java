/*
 * Classifies the active connection into a decoded label and reports whether a network is
 * available, each after a decoded permission check through PermissionUtils. The label comes from
 * ConnectivityManager's active NetworkInfo: Wi-Fi, roaming, groups of mobile subtypes, then
 * fallbacks for other mobile subtypes and other network types. The system service handles are
 * cached in static fields on first use.
 */
package com.obtaren.track;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    @SuppressLint("MissingPermission")
    public static String getNetworkType(Context context) {

        // Returned both when the permission is missing and when no network is active.
        String defaultType = StringDecoder.decode("");

        if (!PermissionUtils.hasPermission(context, StringDecoder.decode(""))) {

            return defaultType;

        }

        ConnectivityManager cm = getConnectivityManager(context);

        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null) {

            return defaultType;

        }

        if (info.getType() == ConnectivityManager.TYPE_WIFI) {

            return StringDecoder.decode("");

        }

        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {

            // For mobile connections the subtype is one of TelephonyManager's NETWORK_TYPE
            // constants.
            int networkTrip = info.getSubtype();

            // Roaming is tested before the subtype, so a roaming LTE connection gets the roaming
            // label, not the LTE one.
            if (getTelephonyManager(context).isNetworkRoaming()) {

                return StringDecoder.decode("");

            }

            // GPRS, EDGE and CDMA share one label. UMTS, then EVDO_0 with HSDPA, then LTE, then NR
            // each get their own check, in that order.
            if (networkTrip == TelephonyManager.NETWORK_TYPE_GPRS || networkTrip == TelephonyManager.NETWORK_TYPE_EDGE

                    || networkTrip == TelephonyManager.NETWORK_TYPE_CDMA) {

                return StringDecoder.decode("");

            }

            if (networkTrip == TelephonyManager.NETWORK_TYPE_UMTS) {

                return StringDecoder.decode("");

            }

            if (networkTrip == TelephonyManager.NETWORK_TYPE_EVDO_0 || networkTrip == TelephonyManager.NETWORK_TYPE_HSDPA) {

                return StringDecoder.decode("");

            }

            if (networkTrip == TelephonyManager.NETWORK_TYPE_LTE) {

                return StringDecoder.decode("");

            }

            if (networkTrip == TelephonyManager.NETWORK_TYPE_NR) {

                return StringDecoder.decode("");

            }
            // Any other mobile subtype, such as HSPA or EVDO_A, falls through to this label.
            return StringDecoder.decode("");
        }
        // Types that are neither Wi-Fi nor mobile, such as Ethernet, reach this label.
        return StringDecoder.decode("");
    }

    public static boolean isNetworkAvailable(Context context) {
        context = ContextHolder.resolveContext(context);
        if (!PermissionUtils.hasPermission(context, StringDecoder.decode(""))) {
            return false;
        }
        ConnectivityManager connectivity = getConnectivityManager(context);
        if (connectivity == null) {
            return false;
        }

        // Fetches the cached manager again, the same instance as connectivity above.
        NetworkInfo activeNetInfo = getConnectivityManager(context).getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return false;
        }
        return activeNetInfo.isAvailable();
    }

    /**
     * Filled on the first call from the application context and reused for the rest of the
     * process.
     */
    private static ConnectivityManager connectivityManager;

    private static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        }
        return connectivityManager;
    }

    /**
     * Cached like connectivityManager; it is read only for the roaming check.
     */
    private static TelephonyManager telephonyManager;

    private static TelephonyManager getTelephonyManager(Context context) {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        }
        return telephonyManager;
    }

}
