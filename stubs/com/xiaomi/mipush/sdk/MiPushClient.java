/* Stand-in for the Xiaomi push SDK (not served by any registry): only the members this app calls. */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/** Registration and pause/resume return at once; no register result ever arrives. */
public class MiPushClient {

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void pausePush(Context context, String category) {
    }

    public static void resumePush(Context context, String category) {
    }
}
