/*
 * Pages through the coups of one user, or the coups the user has praised, 20 per page. getUrl
 * sends the request to GET_PRAISE_COUP when isPraised is true and to COUP_MINE otherwise.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 查询自己的泡泡记录
 */
public class FindMyCoupPageRequest extends APIBaseRequest<FindMyCoupPageRequest.FindMyCoupPageResponseData> {

	private int pageNumber; // 第几页

	@OmittedAnnotation
	private boolean isPraised = false; // true: 查询已赞泡泡; false: 我的接圈

	private int userId;

	private int pageSize = 20;

	/**
	 * 获取我的泡泡/已赞泡泡列表
	 * 
	 * @param pageNumber
	 *            第几页
	 */
	public FindMyCoupPageRequest(int pageNumber) {
		// -1 stands for the user id whenever a constructor names no user.
		userId = -1;
		this.pageNumber = pageNumber;
	}

	@Override
	public String getUrl() {
		return isPraised ? APIConfig.GET_PRAISE_COUP : APIConfig.COUP_MINE;
	}

	/**
	 * 获取个人接圈动态
	 *
	 * @param pageNumber
	 *            第几页
	 * @param userId
	 *            查谁的接圈
	 */
	public FindMyCoupPageRequest(int userId, int pageNumber) {
		// The user id comes first and the page number second, so the two ints must not be swapped;
		// isPraised stays false with this constructor.
		this.pageNumber = pageNumber;
		this.userId = userId;
	}

	public FindMyCoupPageRequest(boolean isPraised, int pageNumber) {
		userId = -1;
		this.pageNumber = pageNumber;
		this.isPraised = isPraised;
	}

	public static class FindMyCoupPageResponseData extends BaseResponseData {
		private int total;
		private int totalPages;
		private int pageNumber;
		private int pageSize;
		private CoupPage coupPage;

		public CoupPage getCoupPage() {
			return coupPage;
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

		@Override
		public boolean isEmpty() {
			// Counts as empty when coupPage is missing or its content has no items, on any page;
			// the total and paging fields are not consulted.
			return coupPage == null || Util.getCount(coupPage.getContent()) == 0;
		}

		public static class CoupPage {
			private List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> content;

			public List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> getContent() {
				return content;
			}
		}

	}

}
