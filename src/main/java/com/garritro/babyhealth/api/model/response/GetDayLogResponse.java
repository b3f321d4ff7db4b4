/*
 * Response listing a day's log entries. Each DayLog has a type, description, event time, note, a
 * single img string and a list of DayLogImage records. Each image has its own id, type, url and
 * creation time.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 记录
 *
 */
public class GetDayLogResponse extends BaseResponse<GetDayLogResponse.GetDayLogResponseData> {

	public static class DayLogImage {
		/**
		 * 图片创建时间
		 */
		private String createTime;
		/**
		 * 图片Id
		 */
		private int img_id;
		/**
		 * 图片类型
		 */
		private int type;
		/**
		 * 图片Url
		 */
		private String url;

		public String getCreateTime() {
			return createTime;
		}

		public int getImgId() {
			return img_id;
		}

		public int getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}
	}

	/**
	 * img is a single string and imgs a list of image records; both are kept, and nothing here
	 * links one to the other.
	 */
	public static class DayLog {
		/**
		 * 记录事件描述
		 */
		private String des;

		/**
		 * 记录事件日期
		 */
		private String eventTime;

		/**
		 * 记录Id
		 */
		private int id;

		/**
		 * 记录图片
		 */
		private String img;

		/**
		 * 记录图片列表
		 */
		private List<DayLogImage> imgs;

		/**
		 * 记录备注
		 */
		private String note;

		/**
		 * 记录类型
		 */
		private int type;

		public String getDes() {
			return des;
		}

		public String getEventTime() {
			return eventTime;
		}

		public int getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		/**
		 * The field imgs is read through getDayLogImageList.
		 */
		public List<DayLogImage> getDayLogImageList() {
			return imgs;
		}

		public String getNote() {
			return note;
		}

		public int getType() {
			return type;
		}
	}

	public static class GetDayLogResponseData extends BaseResponseData {
		/**
		 * 当天记录列表
		 */
		private List<DayLog> daylog;

		public List<DayLog> getDaylogList() {
			return daylog;
		}
	}
}
