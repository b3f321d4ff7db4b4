/* Stand-in for the Lorvatec monitor analytics SDK (not served by any registry): only the members this app calls (obfuscated class names kept as the code imports them). */
package com.lorvatec.monitor;

import android.content.Context;
import android.content.Intent;

/** Handler of the monitor's broadcasts: it sends nothing. */
public class bh {

    private static final bh INSTANCE = new bh();

    private bh() {
    }

    public static bh a(Context context) {
        return INSTANCE;
    }

    public void a(Intent intent) {
    }
}
