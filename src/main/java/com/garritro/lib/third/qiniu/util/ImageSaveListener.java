package com.garritro.lib.third.qiniu.util;

/**
 * Called after a filtered image is written and media-scanned, with the scanned path.
 */
public interface ImageSaveListener {
	/**
	 * 图片保存结束回调
	 * @param imagePath
	 */
	void onImageSaved(String imagePath);
}
