/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.chat;

import android.content.Context;

/** IM service set-up: nothing connects here, so no one is ever logged in. */
public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    private EMChat() {
    }

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void setAppkey(String appKey) {
    }

    public void init(Context context) {
    }

    public void setDebugMode(boolean debug) {
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void setAppInited() {
    }
}
