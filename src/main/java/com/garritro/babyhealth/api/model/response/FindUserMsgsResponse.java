/*
 * Response listing a user's messages: FindUserMsgsResponseData holds MessageInfor entries and
 * exposes them through getMsgList.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 查找用户的消息
 *
 */
public class FindUserMsgsResponse extends BaseResponse<FindUserMsgsResponse.FindUserMsgsResponseData> {

	/**
	 * One message: title, content, a time string and a count, plus srid and stype ints whose
	 * meaning this class does not define.
	 */
	public static class MessageInfor {
		private String content;
		private int count;
		private int srid;
		private int stype;
		private String time;
		private String title;

		public String getContent() {
			return content;
		}

		public int getCount() {
			return count;
		}

		public int getSrid() {
			return srid;
		}

		public int getStype() {
			return stype;
		}

		public String getTime() {
			return time;
		}

		public String getTitle() {
			return title;
		}
	}

	public static class FindUserMsgsResponseData extends BaseResponseData {
		/**
		 * 消息列表
		 */
		private List<MessageInfor> msgs;

		public List<MessageInfor> getMsgList() {
			return msgs;
		}
	}
}
