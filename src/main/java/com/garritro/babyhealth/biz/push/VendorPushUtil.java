package com.garritro.babyhealth.biz.push;

import android.content.Context;

/**
 * The phone vendors' push channels (used next to the general push service).
 */
public final class VendorPushUtil {

    private VendorPushUtil() {
    }

    /** Binds this device and member to the vendor push channel again. */
    public static void rebindClient(Context context) {
        if (context != null) {
            HuaweiPushUtil.rebindClient(context);
        }
    }
}
