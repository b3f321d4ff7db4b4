/* Stand-in for the TalkingData analytics SDK (not served by any registry): only the members this app calls. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

/** Statistics: every call returns at once and nothing is sent. */
public class TCAgent {

    private TCAgent() {
    }

    public static void init(Context context, String appId, String channel) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
