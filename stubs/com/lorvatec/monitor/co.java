/* Stand-in for the Lorvatec monitor analytics SDK (not served by any registry): only the members this app calls (obfuscated class names kept as the code imports them). */
package com.lorvatec.monitor;

import android.content.Context;

/** Picks the context a broadcast is handled with: the one given. */
public class co {

    private co() {
    }

    public static Context a(Context context) {
        return context;
    }
}
