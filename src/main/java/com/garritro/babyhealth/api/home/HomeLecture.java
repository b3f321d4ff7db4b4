/*
 * Requests the recommended lecture list from LECTURE_BASE plus "/v53/lecture/homeLecture", using
 * the same Detail.Lecture model as the full home response.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 首页主request
 * 
 */
public class HomeLecture extends APIBaseRequest<HomeLecture.HomeLectureResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/v53/lecture/homeLecture";
	}

	/**
	 * 首页返回结果model
	 * 
	 */
	public static class HomeLectureResponseData extends BaseResponseData {

		/**
		 * 推荐的专家堂讲座
		 */
		private List<Detail.Lecture> lectures;

		/**
		 * Returns lectures by reference; this class has no setter for it.
		 */
		public List<Detail.Lecture> getLectures() {
			return lectures;
		}

	}
}
