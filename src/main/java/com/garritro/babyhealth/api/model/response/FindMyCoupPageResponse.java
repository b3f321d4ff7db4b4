/*
 * Paged response for the user's own photo posts. The paging numbers sit on the data object itself,
 * next to a CoupPage that holds only the page's CoupDetail list. FindCoupPageByKidResponse reuses
 * this data type.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 我的晒图分页查询
 *
 */
public class FindMyCoupPageResponse extends BaseResponse<FindMyCoupPageResponse.FindMyCoupPageResponseData> {

	public static class FindMyCoupPageResponseData extends BaseResponseData {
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

		/**
		 * 晒图页信息
		 */
		private CoupPage coupPage;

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

		public CoupPage getCoupPage() {
			return coupPage;
		}

		/**
		 * Wraps only the content list; page number, size and totals are read from the enclosing
		 * data object.
		 */
		public static class CoupPage {
			/**
			 * 晒图详情
			 */
			private List<CoupDetailResponse.CoupDetailResponseData.CoupDetail> content;

			public List<CoupDetailResponse.CoupDetailResponseData.CoupDetail> getContent() {
				return content;
			}
		}
	}
}
