/* Stand-in for the Taobao network SDK bundled with Umeng push (not served by any registry): only the members this app calls. */
package anetwork.channel.http;

import android.content.Context;

/** Network set-up (obfuscated method name kept as the code calls it): keeps the application context for downloads. */
public class NetworkSdkSetting {

    private static volatile Context context;

    private NetworkSdkSetting() {
    }

    /** Set-up: keeps the application context. */
    public static void c(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }
}
