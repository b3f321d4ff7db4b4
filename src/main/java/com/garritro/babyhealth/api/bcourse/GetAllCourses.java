/*
 * Requests all courses from COURSE_BASE + "/allCourses" with no request fields. The reply is a
 * list of CourseList groups, each pairing cn with a list of CourseInfo items; CourseInfo is also
 * reused as the course header in the FindCourse and BeginCourse replies. Int codes on CourseInfo
 * are read through boolean helpers that compare with fixed values, and three setters write
 * booleans back as 1 or 0 so a loaded list can be updated in place.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class GetAllCourses extends APIBaseRequest<GetAllCourses.GetAllCoursesResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.COURSE_BASE + "/allCourses";
	}

	/**
	 * All nested classes here are non-static, so each instance belongs to an enclosing
	 * GetAllCourses.
	 */
	public class GetAllCoursesResponseData extends BaseResponseData implements Serializable {

		private List<CourseList> bcs;

		public List<CourseList> getList() {
			return bcs;
		}

		/**
		 * Counts groups rather than courses, so a reply whose groups all have empty ls is still
		 * not empty.
		 */
		@Override
		public boolean isEmpty() {
			return Util.getCount(bcs) == 0;
		}
	}

	public class CourseList implements Serializable {
		private String cn;

		private List<CourseInfo> ls;

		public String getCn() {
			return cn;
		}

		public List<CourseInfo> getLs() {
			return ls;
		}
	}

	public class CourseInfo implements Serializable {

		private String ad_pic;
		private int ad_status;
		private int bucid;
		private String category_name;
		private int closeComment;

		private String create_time;
		private int current_number;
		private String finish_pic;
		/**
		 * 0 means for the baby and 1 for the parent, read through forBaby and forParent; any other
		 * value makes both false.
		 */
		private int fortype;
		private int hasshare;
		/**
		 * 课程id
		 */
		private int id;
		private String introduce;
		/**
		 * 课程状态 0免费；1收费；2组合收费
		 */
		private int is_charge;

		/**
		 * Only 1 makes isShare true; setIsShare writes 1 or 0.
		 */
		private int is_share;
		/**
		 * 当前课程是否已经添加
		 *
		 * @return
		 */
		private int isadd;
		/**
		 * Only 1 makes needPreTest true.
		 */
		private int istest;
		private int periods;
		private String pic;
		private int progress;
		private String share_content;
		private String share_content_up;
		private String share_pic_url;
		private String share_s_title;
		private String share_title;
		private String share_url;
		private String share_wb_content;
		private String sharenum;
		private List<CourseShareUserInfo> shareusers;
		private String solve_problem;
		private String stage_text;
		private int status;
		private String suit_group;
		private String target;
		private int taskStatus;
		private String taskTitle;
		private String title;
		private String useful_score;

		public boolean forBaby() {
			return fortype == 0;
		}

		public boolean forParent() {
			return 1 == fortype;
		}

		public String getAd_pic() {
			return ad_pic;
		}

		public int getAd_status() {
			return ad_status;
		}

		public int getBucid() {
			return bucid;
		}

		public String getCategory_name() {
			return category_name;
		}

		public String getCreate_time() {
			return create_time;
		}

		public int getCurrent_number() {
			return current_number;
		}

		public String getFinish_pic() {
			return finish_pic;
		}

		public int getId() {
			return id;
		}

		public String getIntroduce() {
			return introduce;
		}

		public int getPeriods() {
			return periods;
		}

		public String getPic() {
			return pic;
		}

		public int getProgress() {
			return progress;
		}

		public String getShare_content() {
			return share_content;
		}

		public String getShare_content_up() {
			return share_content_up;
		}

		public String getShare_pic_url() {
			return share_pic_url;
		}

		public String getShare_s_title() {
			return share_s_title;
		}

		public String getShare_title() {
			return share_title;
		}

		public String getShare_url() {
			return share_url;
		}

		public String getShare_wb_content() {
			return share_wb_content;
		}

		public String getSharenum() {
			return sharenum;
		}

		public List<CourseShareUserInfo> getShareusers() {
			return shareusers;
		}

		public String getSolve_problem() {
			return solve_problem;
		}

		public String getStage_text() {
			return stage_text;
		}

		public int getStatus() {
			return status;
		}

		public String getSuit_group() {
			return suit_group;
		}

		public String getTarget() {
			return target;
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

		/**
		 * Returns is_charge itself, so callers get the raw charge code rather than a separate type
		 * field.
		 */
		public int getType() {
			return is_charge;
		}

		public String getUseful_score() {
			return useful_score;
		}

		public boolean hasAd() {
			return 1 == ad_status;
		}

		public boolean hasShare() {
			return 1 == hasshare;
		}

		public boolean isAdd() {
			return 1 == isadd;
		}

		/**
		 * 课程是否收费
		 * 1-收费
		 * 2-组合收费，Vip特权
		 */
		public boolean isCharge() {
			// Both 1 and 2 count as charged; isComposeCharge singles out 2 and isFree matches only
			// 0, so a code outside 0 to 2 is neither free nor charged.
			return 1 == is_charge || 2 == is_charge;
		}

		/**
		 * 当前课程是否禁止评论
		 *
		 * @return
		 */
		public boolean isCommentClosed() {
			return 1 == closeComment;
		}

		/**
		 * 是否组合收费
		 * @return
		 */
		public boolean isComposeCharge() {
			return 2 == is_charge;
		}

		public boolean isFree() {
			return is_charge == 0;
		}

		/**
		 * 当前课程是否开放分享（用户进行中的才能够分享）
		 *
		 * @return
		 */
		public boolean isShare() {
			return 1 == is_share;
		}

		/**
		 * 当前课程是否需要前测
		 *
		 * @return
		 */
		public boolean needPreTest() {
			return 1 == istest;
		}

		/**
		 * Writes 1 or 0 so isAdd reflects the change in the loaded list.
		 */
		public void setAdd(boolean add) {
			isadd = add ? 1 : 0;
		}

		public void setCurrent_number(int current_number) {
			this.current_number = current_number;
		}

		public void setHasShare(boolean hasShare) {
			hasshare = hasShare ? 1 : 0;
		}

		/**
		 * The parameter shadows the int field, hence this.is_share on the left of the assignment.
		 */
		public void setIsShare(boolean is_share) {
			this.is_share = is_share ? 1 : 0;
		}
	}

	/**
	 * Read-only pair held in each CourseInfo's shareusers list.
	 */
	public class CourseShareUserInfo implements Serializable {

		private String nickname;
		private String uico;

		public String getNickname() {
			return nickname;
		}

		public String getUico() {
			return uico;
		}
	}
}
