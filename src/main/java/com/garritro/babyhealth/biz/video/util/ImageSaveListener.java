/*
 * Callback that receives the scanned path once a filtered image is saved.
 */
package com.garritro.babyhealth.biz.video.util;

public interface ImageSaveListener {

    void onImageSaved(final String filePath);
}
