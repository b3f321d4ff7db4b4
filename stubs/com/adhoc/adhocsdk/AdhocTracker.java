/* Stand-in for the AppAdhoc A/B testing SDK (not served by any registry): only the members this app calls. */
package com.adhoc.adhocsdk;

import com.adhoc.config.AdhocConfig;

/** A/B testing: no experiment server is reachable, so every flag has its default value; tracking sends nothing. */
public class AdhocTracker {

    private AdhocTracker() {
    }

    public static void init(AdhocConfig config) {
    }

    public static int getFlag(String key, int defaultValue) {
        return defaultValue;
    }

    public static void track(String key, Number value) {
    }
}
