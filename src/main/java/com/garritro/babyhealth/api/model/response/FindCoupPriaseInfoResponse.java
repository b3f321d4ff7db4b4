/*
 * Response listing who liked a photo post, one page at a time. FindCoupPriaseInfoResponseData
 * holds a CoupPraise, which combines the page's list of PraiseContent users with the page number,
 * page size, total and total page count. Each PraiseContent gives one liker's id, nickname and
 * avatar.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 查询晒图点赞信息
 *
 */
public class FindCoupPriaseInfoResponse extends BaseResponse<FindCoupPriaseInfoResponse.FindCoupPriaseInfoResponseData> {

	public static class FindCoupPriaseInfoResponseData extends BaseResponseData {
		/**
		 * 晒图点赞信息
		 */
		private CoupPraise coupPriaseInfo;

		public CoupPraise getCoupPriaseInfo() {
			return coupPriaseInfo;
		}

		/**
		 * Same paging shape as the collection page response but a separate class, so a change to
		 * one does not carry over to the other.
		 */
		public static class CoupPraise {
			/**
			 * 点赞用户列表
			 */
			private List<PraiseContent> content;

			/**
			 * 页码
			 */
			private int pageNumber;

			/**
			 * Page size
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

			public List<PraiseContent> getContent() {
				return content;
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

			/**
			 * usIco holds the avatar, and its getter keeps that name as getUsIco.
			 */
			public static class PraiseContent {
				/**
				 * 昵称
				 */
				private String nickname;

				/**
				 * 头像
				 */
				private String usIco;

				/**
				 * 用户id
				 */
				private int userId;

				public String getNickname() {
					return nickname;
				}

				public String getUsIco() {
					return usIco;
				}

				public int getUserId() {
					return userId;
				}
			}
		}
	}

}
