/* Stand-in for the Youzan shop SDK (not served by any registry): only the members this app calls. The shop browser is the platform web view, so pages still load; no sign-in is ever made by the stand-in. */
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static volatile boolean ready;

    public static void init(Context context, String clientId, YouzanSDKAdapter adapter) {
        ready = true;
    }

    public static boolean isReady() { return ready; }

    public static void userLogout(Context context) { }

    public static void sync(Context context, YouzanToken token) { }
}
