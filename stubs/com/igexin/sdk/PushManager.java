/* Stand-in for the Getui push SDK (not served by any registry): only the members this app calls. */
package com.igexin.sdk;

import android.content.Context;

/** Push client: no push connection is made here, so no client id ever arrives. */
public class PushManager {

    /** Receives the SDK's debug log lines; nothing is logged by this stand-in. */
    public interface DebugLogger {
        void log(String message);
    }

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
    }

    public void setDebugLogger(Context context, DebugLogger logger) {
    }
}
