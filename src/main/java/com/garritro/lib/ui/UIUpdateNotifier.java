/*
 * Static methods that mirror the UIUpdateListener callbacks and take a listener plus the matching
 * arguments; each method body is empty, so a call has no effect on the listener.
 */
package com.garritro.lib.ui;

public final class UIUpdateNotifier {
    public static void notifyCanceled(UIUpdateListener listener) {
    }

    public static void hideRefresh(UIUpdateListener listener) {
    }

    public static void notifyReleaseToRefresh(UIUpdateListener listener) {
    }

    public static void notifyBusinessError(UIUpdateListener listener, String errorCode, String errorMessage) {
    }

    public static void notifyConnectException(UIUpdateListener listener, boolean hasToast) {
    }

    public static void notifyEmptyContent(UIUpdateListener listener) {
    }
}
