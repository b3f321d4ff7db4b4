/*
 * Response for a photography log entry: the data object carries the log id, title, time and its
 * images, reusing UploadFileResponse.UploadedImageInfor for each image.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

public class PhotographResponse extends BaseResponse<PhotographResponse.PhotographResponseData> {
	public static class PhotographResponseData extends BaseResponseData {
		/**
		 * 日志Id
		 */
		private int pid;

		/**
		 * 摄影记录图片列表
		 */
		private List<UploadFileResponse.UploadedImageInfor> imgs;

		/**
		 * 日志标题
		 */
		private String pgNote;

		/**
		 * 日志时间
		 */
		private String pgTime;

		public int getPid() {
			return pid;
		}

		/**
		 * The field imgs is exposed under the name getImageList.
		 */
		public List<UploadFileResponse.UploadedImageInfor> getImageList() {
			return imgs;
		}

		public String getPgNote() {
			return pgNote;
		}

		public String getPgTime() {
			return pgTime;
		}

	}
}
