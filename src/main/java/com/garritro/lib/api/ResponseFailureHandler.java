package com.garritro.lib.api;

import com.garritro.lib.util.LogUtil;

/**
 * Shared handling of a ResponseListener's onFailureWithException: the failure is logged with the
 * listener it reached; listeners that need more do it themselves.
 */
public final class ResponseFailureHandler {
    private static final String TAG = "ResponseFailureHandler";

    private ResponseFailureHandler() {
    }

    public static void notifyError(Object listener, String msg, Exception e) {
        handleFailureWithException(listener, msg, e);
    }

    public static void handleFailureWithException(Object listener, String msg, Exception e) {
        LogUtil.e(TAG, "failure in " + (listener != null ? listener.getClass().getName() : "null") + " msg[" + msg + "] e[" + e + "]");
    }
}
