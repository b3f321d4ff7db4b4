/* Stand-in for the Lorvatec monitor analytics SDK (not served by any registry): only the members this app calls (obfuscated class names kept as the code imports them). */
package com.lorvatec.monitor;

import android.content.Context;

/** Set-up step run before a broadcast is handled: nothing to set up here. */
public class cp {

    private cp() {
    }

    public static void a(Context context) {
    }
}
