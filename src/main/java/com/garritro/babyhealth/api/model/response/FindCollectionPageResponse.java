/*
 * Response for one page of the user's collections. The data object holds a PageInfor, which pairs
 * the page's items with paging numbers: page number, page size, total item count and total page
 * count. Each PageItem is one collected entry with its ids, status, type, title and timestamps.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 我的收藏
 *
 */
public class FindCollectionPageResponse extends BaseResponse<FindCollectionPageResponse.FindCollectionPageResponseData> {

	public static class FindCollectionPageResponseData extends BaseResponseData {
		/**
		 * 收藏页信息
		 */
		private PageInfor collectionPage;


		public PageInfor getCollectionPage() {
			return collectionPage;
		}


		/**
		 * Nothing here derives totalPages from total and pageSize, so the four numbers are only as
		 * consistent as the payload that filled them.
		 */
		public static class PageInfor {
			/**
			 * 页信息
			 */
			private List<PageItem> content;

			/**
			 * 页码
			 */
			private int pageNumber;

			/**
			 * 页尺寸
			 */
			private int pageSize;

			/**
			 * 总数
			 */
			private int total;

			/**
			 * 总页数
			 */
			private int totalPages;

			public List<PageItem> getContent() {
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
			 * scId identifies the collection record itself, and scSid and scType are kept as
			 * separate fields; status and type are raw ints that this class maps to no meaning.
			 */
			public static class PageItem {
				/**
				 * 创建日期
				 */
				private String createTime;

				/**
				 * 收藏id
				 */
				private int scId;

				/**
				 * 收藏Sid
				 */
				private int scSid;

				/**
				 * 状态
				 */
				private int scStatus;

				/**
				 * title
				 */
				private String scTitle;

				/**
				 * 收藏类型
				 */
				private int scType;

				/**
				 * 用户id
				 */
				private int scUid;

				/**
				 * 更新时间
				 */
				private String updateTime;

				public String getCreateTime() {
					return createTime;
				}

				public int getScId() {
					return scId;
				}

				public int getScSid() {
					return scSid;
				}

				public int getScStatus() {
					return scStatus;
				}

				public String getScTitle() {
					return scTitle;
				}

				public int getScType() {
					return scType;
				}

				public int getScUid() {
					return scUid;
				}

				public String getUpdateTime() {
					return updateTime;
				}
			}
		}
	}
}
