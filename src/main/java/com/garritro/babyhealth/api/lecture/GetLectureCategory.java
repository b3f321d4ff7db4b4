/*
 * Fetches the list of lecture categories. Each LectureCategory also serves as keyword content for
 * KeywordViewUtil, supplying its name as the text and its id as the tag. KnowledgeKeywordUtil
 * decides whether a category is shown as hot.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.KnowledgeKeywordUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetLectureCategory extends APIBaseRequest<GetLectureCategory.GetLectureCategoryRsp> {

	@Override
	public String getUrl() {
		return APIConfig.VIP_LECTURE_CATEGORY;
	}

	public static class GetLectureCategoryRsp extends BaseResponseData {

		/**
		 * Filled from the JSON key lectureTags.
		 */
		@SerializedName("lectureTags")
		private List<LectureCategory> lecturetags;

		public List<LectureCategory> getLectureCategoryList() {
			return lecturetags;
		}
	}

	public static class LectureCategory implements Serializable, KeywordViewUtil.KeywordContentListener {

		private int id;

		private String name;
		private String createTime;
		private String updateTime;
		private int tagIndex;

		public String getCreateTime() {
			return createTime;
		}

		public int getId() {
			return id;
		}

		@Override
		public String getKeywordContent() {
			return getName();
		}

		public String getName() {
			return name;
		}

		@Override
		public Object getTag() {
			return getId();
		}

		public int getTagIndex() {
			return tagIndex;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		@Override
		public boolean isHot() {
			return KnowledgeKeywordUtil.shouldInterceptKeyword(this);
		}
	}
}
