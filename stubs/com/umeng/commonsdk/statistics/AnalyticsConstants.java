/* Stand-in for the Umeng analytics/common SDK (not served by any registry): only the members this app calls. */
package com.umeng.commonsdk.statistics;

/** Settings flags of the statistics SDK. */
public class AnalyticsConstants {

    public static boolean CHECK_DEVICE = true;

    private AnalyticsConstants() {
    }
}
