/*
 * Static helpers that mirror each VideoUploadResultListener callback. Every method body is empty,
 * and getCoverImagePath always returns null, so none of them reads or calls the listener passed
 * in.
 */
package com.garritro.biz.upload;

/**
 * 提供空的 {@link VideoUploadResultListener} 回调实现。
 */
public final class VideoUploadResultNotifier {

    public static void notifyAllFinish(VideoUploadResultListener listener) {
    }

    public static void notifyCoverUploadFinish(VideoUploadResultListener listener, String imageUrl) {
    }

    public static void notifyVideoUploadFinish(VideoUploadResultListener listener, String videoUrl) {
    }

    public static void notifyProgress(VideoUploadResultListener listener, int progress) {
    }

    public static String getCoverImagePath(VideoUploadResultListener listener) {
        return null;
    }
}
