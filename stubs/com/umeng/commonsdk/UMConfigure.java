/* Stand-in for the Umeng analytics/common SDK (not served by any registry): only the members this app calls. */
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up: returns at once. No advertising id (OAID) is available here, so its callback is never called. */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** Receives the device's advertising id (OAID). */
    public interface OaidCallback {
        void onGetOaid(String oaid);
    }

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void getOaid(Context context, OaidCallback callback) {
    }
}
