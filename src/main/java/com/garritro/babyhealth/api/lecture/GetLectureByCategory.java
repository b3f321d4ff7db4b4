/*
 * Requests lectures for a category tag, a page at a time with 20 per page. The setters let one
 * instance be moved to another page, tag or query type. The response holds the lectures, a
 * has-next flag, a mobile binding flag, a raw VIP code and a presupposition string.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetLectureByCategory extends APIBaseRequest<GetLectureByCategory.GetLectureByCategoryRsp> {

	private int pageSize = 20;

	private int pageNumber;

	private int tagId;

	private int queryType;

	public GetLectureByCategory(int pageNumber, int tagId, int queryType) {
		this.pageNumber = pageNumber;
		this.tagId = tagId;
		this.queryType = queryType;
	}

	@Override
	public String getUrl() {
		return APIConfig.FIND_LECTURE_BY_CATEGORY;
	}

	public static class GetLectureByCategoryRsp extends BaseResponseData {

		private List<Detail.Lecture> lectureList;

		private boolean hasNext;

		private int mobileFlag;

		private int isVip;

		private String presupposition;

		public List<Detail.Lecture> getLectures() {
			return lectureList;
		}

		/**
		 * Returns the raw isVip code, not a boolean.
		 */
		public int getVipType() {
			return isVip;
		}

		public String getPresupposition() {
			return presupposition;
		}

		public boolean hasNext() {
			return hasNext;
		}

		/**
		 * Only a flag of exactly 1 counts as bound.
		 */
		public boolean isMobileBind() {
			return 1 == mobileFlag;
		}

	}

	/**
	 * Changes the page on this instance so the request can be repeated for the next page.
	 */
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setTagId(int tagId) {
		this.tagId = tagId;
	}

	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}
}
