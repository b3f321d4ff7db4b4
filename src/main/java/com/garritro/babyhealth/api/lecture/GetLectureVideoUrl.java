/*
 * Requests the video URL for a lecture id; the response holds just that URL string, read through
 * getUrl.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetLectureVideoUrl extends APIBaseRequest<GetLectureVideoUrl.LectureVideo> {

	private int lectureId;

	public GetLectureVideoUrl(int lectureId) {
		this.lectureId = lectureId;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_VIDEO_URL;
	}

	public static class LectureVideo extends BaseResponseData {

		private String url;

		public String getUrl() {
			return url;
		}
	}
}
