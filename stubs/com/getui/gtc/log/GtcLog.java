/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls (obfuscated names kept as the code uses them). */
package com.getui.gtc.log;

import android.util.Log;

/** The SDK's log. */
public class GtcLog {

    private GtcLog() {
    }

    /** Log output, handed on to android.util.Log. */
    public static class Printer {

        private static final String TAG = "GtcLog";

        private Printer() {
        }

        public static void error(Throwable throwable) {
            Log.e(TAG, String.valueOf(throwable), throwable);
        }
    }
}
