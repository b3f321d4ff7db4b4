/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   stored values are kept as they are: encryptString and decryptString return their input. */
package com.obtaren.track;

import android.content.Context;

public final class DeviceIdManager {

    private DeviceIdManager() {
    }

    public static String encryptString(Context context, String value) {
        return value;
    }

    public static String decryptString(Context context, String value) {
        return value;
    }
}
