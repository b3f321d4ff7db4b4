/*
 * Holds two static helpers for CoupUploadService.UploadListener whose bodies are empty, so calling
 * either one leaves the listener untouched.
 */
package com.garritro.babyhealth.biz.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;

public final class UploadListenerUtil {

    // no-op default for UploadListener.onProgress
    public static void notifyProgress(CoupUploadService.UploadListener listener, int progress) {
    }

    // no-op default for UploadListener.onUploadFinish
    public static void notifyUploadFinish(CoupUploadService.UploadListener listener, Feed.VideoJson videoJson, boolean success, boolean uploadingExist) {
    }

}
