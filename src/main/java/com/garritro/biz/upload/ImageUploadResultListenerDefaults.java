/*
 * Static no-op defaults for ImageUploadResultListener upload callbacks; calling either leaves the
 * listener and state untouched.
 */
package com.garritro.biz.upload;

public abstract class ImageUploadResultListenerDefaults {
    public static void onUploadFinished(ImageUploadResultListener listener, boolean success) {
    }

    public static void onUploadResult(ImageUploadResultListener listener, boolean success, String fileTag) {
    }
}
