package com.garritro.biz.video;

/**
 * Receives the path the media scanner reported for the saved image.
 */
public interface ImageSaveListener {
    /**
     * 图片保存完成回调
     * @param imageUrl  图片地址
     */
    void onImageSaved(String imageUrl);
}
