/* Stand-in for the Huawei push SDK (not served by any registry): only the members this app calls. */
package com.huawei.android.pushagent.api;

import android.content.Context;

/** Token requests return at once; no token is ever delivered. */
public class PushManager {

    private PushManager() {
    }

    public static void requestToken(Context context) {
    }
}
