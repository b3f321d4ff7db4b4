/* Stand-in for the Lorvatec monitor analytics SDK (not served by any registry): only the members this app calls (obfuscated class names kept as the code imports them). */
package com.lorvatec.monitor;

import android.content.Context;

/** Start-up of the monitor for a context: nothing is started here. */
public class c {

    private c() {
    }

    public static void a(Context context) {
    }
}
