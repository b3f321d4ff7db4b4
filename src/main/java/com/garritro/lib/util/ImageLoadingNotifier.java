/*
 * Groups static hooks for the stages of an image load: start, completion, failure, cancellation
 * and progress. Each takes an ImageUtil.ImageLoadingListener, the image URI and the target view,
 * plus that stage's own data, such as the bitmap, the failure type or the current and total
 * counts. None of the bodies does anything, so calls have no effect.
 */
package com.garritro.lib.util;

import android.graphics.Bitmap;
import android.view.View;

public final class ImageLoadingNotifier {

    public static void onImageLoadingStarted(ImageUtil.ImageLoadingListener listener, final String imageUri, final View view) {
        // 无动作
    }

    public static void onImageLoadingComplete(ImageUtil.ImageLoadingListener listener, final String imageUri, final View view, final Bitmap bitmap) {
        // 无动作
    }

    public static void onImageLoadingFailed(ImageUtil.ImageLoadingListener listener, final String imageUri, final View view,
                                            final ImageUtil.LoadingFailType failType) {
        // 无动作
    }

    public static void onImageLoadingCancelled(ImageUtil.ImageLoadingListener listener, final String imageUri, final View view) {
        // 无动作
    }

    public static void onImageLoadingProgress(ImageUtil.ImageLoadingListener listener, final String imageUri, final View view,
                                               final int current, final int total) {
        // 无动作
    }

}
