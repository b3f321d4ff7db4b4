/*
 * Response for a comment list. GetCommentListResponseData wraps a CommentContents under the name
 * pagelist, and that object holds the ContentInfor list. Each ContentInfor describes one comment
 * and also carries page number, page size, total and total page count fields.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

public class GetCommentListResponse extends BaseResponse<GetCommentListResponse.GetCommentListResponseData> {

	/**
	 * Fields use underscore names such as bcm_id and create_time, while the getters use camel-case
	 * names like getCommentId and getCreatetime.
	 */
	public static class ContentInfor {
		/**
		 * 评论Id
		 */
		private int bcm_id;
		/**
		 * 评论内容
		 */
		private String content;

		/**
		 * 评论创建时间
		 */
		private String create_time;

		/**
		 * 页码
		 */
		private int pageNumber;

		/**
		 * 页面大小
		 */
		private int pageSize;

		/**
		 * 总数
		 */
		private int total;

		/**
		 * 总页面
		 */
		private int totalPages;

		/**
		 * 被回复的用户Id
		 */
		private int repuid;

		/**
		 * 被回复的用户昵称
		 */
		private String repuid_nickname;

		/**
		 * 用户的id
		 */
		private int uid;

		/**
		 * 用户的昵称
		 */
		private String us_nickname;

		public int getCommentId() {
			return bcm_id;
		}

		public String getContent() {
			return content;
		}

		/**
		 * repuid and its nickname identify the user being replied to, while uid and us_nickname
		 * identify the author.
		 */
		public int getReplyUid() {
			return repuid;
		}

		public String getReplyUserNickname() {
			return repuid_nickname;
		}

		public int getUid() {
			return uid;
		}

		public String getUserNickname() {
			return us_nickname;
		}

		public String getCreatetime() {
			return create_time;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public int getPageSize() {
			return pageSize;
		}

		public int getTotal() {
			return total;
		}

		public int getTotalPages() {
			return totalPages;
		}
	}

	/**
	 * Only the content list is kept here; the paging numbers appear on each comment instead.
	 */
	public static class CommentContents {
		/**
		 * 评论内容
		 */
		private List<ContentInfor> content;

		public List<ContentInfor> getContent() {
			return content;
		}
	}

	public static class GetCommentListResponseData extends BaseResponseData {
		/**
		 * 评论列表
		 */
		private CommentContents pagelist;

		public CommentContents getPagelist() {
			return pagelist;
		}
	}

}
