package com.garritro.biz.upload;

public abstract class ImageUploadResultListener$$CC {
    /**
     * Static no-op counterparts of the listener methods. Each ignores its arguments.
     */
    public static void onUploadFinished(ImageUploadResultListener imageUploadResultListener, boolean z) {
    }

    public static void onUploadResult(ImageUploadResultListener imageUploadResultListener, boolean z, String str) {
    }
}
