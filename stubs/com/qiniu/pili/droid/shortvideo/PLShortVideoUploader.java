/* Stand-in for the Qiniu short-video SDK (not served by any registry): only the members this app calls. */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

/** Uploads to the vendor's storage: not reachable here, so an upload fails at once. */
public class PLShortVideoUploader {

    /** Error code given to onUploadVideoFailed. */
    public static final int ERROR_NOT_AVAILABLE = -1;

    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(ERROR_NOT_AVAILABLE, "upload service not available");
        }
    }
}
