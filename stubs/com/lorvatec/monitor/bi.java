/* Stand-in for the Lorvatec monitor analytics SDK (not served by any registry): only the members this app calls (obfuscated class names kept as the code imports them). */
package com.lorvatec.monitor;

import android.content.Context;
import android.content.Intent;

/** Whether a broadcast is one for the monitor: no monitor runs here, so none is (false). */
public class bi {

    private bi() {
    }

    public static boolean a(Context context, Intent intent) {
        return false;
    }
}
