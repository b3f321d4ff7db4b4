/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.util;

import android.util.Log;

/** Log lines, handed on to android.util.Log. */
public class EMLog {

    private EMLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
