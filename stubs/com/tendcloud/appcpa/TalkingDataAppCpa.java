/* Stand-in for the TalkingData ad-tracking SDK (not served by any registry): only the members this app calls. */
package com.tendcloud.appcpa;

import android.content.Context;

/** Ad tracking: returns at once and nothing is sent. */
public class TalkingDataAppCpa {

    private TalkingDataAppCpa() {
    }

    public static void init(Context context, String appId, String channel, String custom) {
    }
}
