/* Stand-in for the vivo push SDK (not served by any registry): only the members this app calls. */
package com.vivo.push;

import android.content.Context;

/** vivo push is not available here: isSupport() is false and switching answers with a failure state. */
public class PushClient {

    /** State passed to listeners: push is not available. */
    public static final int STATE_NOT_AVAILABLE = -1;

    private static final PushClient INSTANCE = new PushClient();

    private PushClient() {
    }

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return false;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_AVAILABLE);
        }
    }

    public void turnOffPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_AVAILABLE);
        }
    }
}
