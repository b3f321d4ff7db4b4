package com.garritro.lib.rx;

/**
 * Same as AsyncListenerHelper (name used by some callers): listener bookkeeping of RxUtil's async
 * tasks.
 */
public final class AsyncListenerUtil {
    private AsyncListenerUtil() {
    }

    public static void attachListener(RxUtil.AsyncListener listener, Object object) {
        AsyncListenerHelper.attachListener(listener, object);
    }

    public static void detachListener(RxUtil.AsyncListener listener) {
        AsyncListenerHelper.detachListener(listener);
    }

    public static void cancelListener(RxUtil.AsyncListener listener) {
        AsyncListenerHelper.cancelListener(listener);
    }
}
