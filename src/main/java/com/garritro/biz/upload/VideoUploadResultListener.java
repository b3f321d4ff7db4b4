package com.garritro.biz.upload;

/**
 * 上传结果回调
 * 
 */
public interface VideoUploadResultListener {
	
	/**
	 * 全部上传完成
	 */
	void allFinish();

	/**
	 * 封面上传完成
	 * 
	 * @param imageUrl 图片地址
	 */
	void coverUploadFinish(String imageUrl);

	/**
	 * 视频上传完成
	 * 
	 * @param videoUrl 视频地址
	 */
	void videoUploadFinish(String videoUrl);
	
	/**
	 * 更新进度
	 * 
	 * @param progress 0到100
	 */
	void updateProgress(int progress);
	
	/**
	 * 获取上传视频封面图片地址
	 */
	String coverImagePath();

}
