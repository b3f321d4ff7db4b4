/* Stand-in for the Umeng analytics/common SDK (not served by any registry): only the members this app calls. */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;

/** Device identifiers of the statistics SDK: none are available here (null). */
public class DeviceConfig {

    private DeviceConfig() {
    }

    public static String getDeviceIdForGeneral(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }
}
