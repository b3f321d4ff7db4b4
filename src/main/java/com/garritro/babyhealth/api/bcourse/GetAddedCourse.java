/*
 * Fetches the user's added courses from APIConfig.GET_ADDED_COURSE; the request carries no fields
 * of its own. The reply holds two lists, user with the added course items and rec with recommended
 * courses, and only the user list decides emptiness. Both item types are static beans with a
 * getter and a setter for every field, so callers can build or edit items directly without a
 * request or reply instance.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetAddedCourse extends APIBaseRequest<GetAddedCourse.AddedCourseInfo> {

	@Override
	public String getUrl() {
		return APIConfig.GET_ADDED_COURSE;
	}

	public static class AddedCourseInfo extends BaseResponseData {

		private List<AddedCourseItem> user;
		private List<RecommendCourse> rec;

		/**
		 * Lets a caller build a reply from a list it already has; this constructor leaves rec
		 * null.
		 */
		public AddedCourseInfo(List<AddedCourseItem> user) {
			this.user = user;
		}

		public List<AddedCourseItem> getAddedCourseList() {
			return user;
		}

		public List<RecommendCourse> getRcs() {
			return rec;
		}

		/**
		 * Empty when user counts zero, even if rec holds recommendations.
		 */
		@Override
		public boolean isEmpty() {
			return Util.getCount(user) == 0;
		}
	}

	/**
	 * Field names keep underscores such as ad_pic and stage_text, while the accessors use camel
	 * case such as getAdPic and getStageText.
	 */
	public static class AddedCourseItem {
		private String ad_pic;
		private int ad_status;
		private int id;
		private int is_charge;
		private int participate;
		private String pic;
		private int progress;
		private String stage_text;
		private int status;
		private int taskStatus;
		private String taskTitle;
		private String title;
		private int totalDay;

		public String getAdPic() {
			return ad_pic;
		}

		public int getAdStatus() {
			return ad_status;
		}

		public int getId() {
			return id;
		}

		public int getIsCharge() {
			return is_charge;
		}

		public int getParticipate() {
			return participate;
		}

		public String getPic() {
			return pic;
		}

		public int getProgress() {
			return progress;
		}

		public String getStageText() {
			return stage_text;
		}

		public int getStatus() {
			return status;
		}

		public int getTaskStatus() {
			return taskStatus;
		}

		public String getTaskTitle() {
			return taskTitle;
		}

		public String getTitle() {
			return title;
		}

		public int getTotalDay() {
			return totalDay;
		}

		public void setAdPic(String ad_pic) {
			this.ad_pic = ad_pic;
		}

		public void setAdStatus(int ad_status) {
			this.ad_status = ad_status;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsCharge(int is_charge) {
			this.is_charge = is_charge;
		}

		public void setParticipate(int participate) {
			this.participate = participate;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		public void setStageText(String stage_text) {
			this.stage_text = stage_text;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTaskStatus(int taskStatus) {
			this.taskStatus = taskStatus;
		}

		public void setTaskTitle(String taskTitle) {
			this.taskTitle = taskTitle;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTotalDay(int totalDay) {
			this.totalDay = totalDay;
		}
	}

	/**
	 * Uses camelCase stageText where AddedCourseItem uses stage_text, so the two types do not
	 * share field names when data is copied between them.
	 */
	public static class RecommendCourse {
		private int id;
		private int participate;
		private String pic;
		private int showTag;
		private String stageText;
		private String title;

		public int getId() {
			return id;
		}

		public int getParticipate() {
			return participate;
		}

		public String getPic() {
			return pic;
		}

		public int getShowTag() {
			return showTag;
		}

		public String getStageText() {
			return stageText;
		}

		public String getTitle() {
			return title;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setParticipate(int participate) {
			this.participate = participate;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setShowTag(int showTag) {
			this.showTag = showTag;
		}

		public void setStageText(String stageText) {
			this.stageText = stageText;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
