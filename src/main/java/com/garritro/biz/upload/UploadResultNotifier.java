/*
 * Static helpers that mirror each UploadResultListener callback. Every body is empty, so the calls
 * UploadUtil makes to them reach no listener and change nothing.
 */
package com.garritro.biz.upload;

/**
 * 提供空的 {@link UploadResultListener} 回调实现。
 */
public final class UploadResultNotifier {

    public static void notifyCompleteWithKeys(UploadResultListener listener, boolean success, String message,
            String path, String url) {
    }

    public static void notifyComplete(UploadResultListener listener, boolean success, String path, String url) {
    }

    public static void notifyListComplete(UploadResultListener listener) {
    }

    public static void notifyProgress(UploadResultListener listener, int progress) {
    }
}
