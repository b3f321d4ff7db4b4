package com.garritro.biz.upload;

public interface UploadResultListener {

	/**
	 * 上传完成
	 */
	default void listComplete() {
	}

	/**
	 * 更新进度
	 * 
	 * @param progress 0到100
	 */
	default void updateProgress(int progress) {
	}

	/**
	 * 上传结果回调
	 * 
	 * @param success 是否成功
	 * @param message 返回消息
	 * @param path 文件路径
	 * @param url 文件地址
	 */
	default void complete(boolean success, String message, String path, String url) {
	}

	/**
	 * The video upload counts finished uploads by this form, not the four-argument one.
	 */
	default void complete(boolean success, String imagePath, String imageUrl) {
	}
}
