/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.getui.gtc.base;

import android.content.Context;

/** The SDK's application context: none here (the SDK is not started), so null. */
public class GtcProvider {

    private GtcProvider() {
    }

    public static Context context() {
        return null;
    }
}
