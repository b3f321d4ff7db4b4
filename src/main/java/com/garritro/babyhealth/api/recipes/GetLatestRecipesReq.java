/*
 * Requests one page of the newest recipes for a month range and parses the paged reply. The
 * constructor fixes the page number and months, and pageSize stays at 10. The reply wraps a
 * GetLatestRecipesRspInfor page of GetUserRecipeListReq.RecipeInfor items plus two message
 * strings.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetLatestRecipesReq extends APIBaseRequest<GetLatestRecipesReq.GetLatestRecipesRsp> {

	private int pageSize = 10; // 每页大小

	private int pageNumber; // 页码

	private int startMonth; // 开始月份

	private int endMonth; // 结束月份

	public GetLatestRecipesReq(int pageNumber, int startMonth, int endMonth) {
		super();
		this.pageNumber = pageNumber;
		// -1 becomes Integer.MIN_VALUE; other values, such as 12, are kept as given.
		this.startMonth = startMonth == -1 ? Integer.MIN_VALUE : startMonth;
		this.endMonth = endMonth;
	}

	/**
	 * A non-static inner class that holds the paging figures and the items of one reply page.
	 */
	public class GetLatestRecipesRspInfor {

		private int total; // 总共多少条数据

		private int pageNumber; // 页码

		private int pageSize; // 页面大小

		private int totalPages; // 共多少页

		private boolean hasnext; // 是否有下页

		private List<GetUserRecipeListReq.RecipeInfor> content; // 具体内容

		public List<GetUserRecipeListReq.RecipeInfor> getContent() {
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

		public boolean hasNext() {
			return hasnext;
		}

	}

	public static class GetLatestRecipesRsp extends BaseResponseData {

		private GetLatestRecipesRspInfor page;

		private String alertmsg;

		private String markinfo;

		/**
		 * Returns the markinfo field, even though the getter has a different name.
		 */
		public String getAdvise() {
			return markinfo;
		}

		public String getAlertmsg() {
			return alertmsg;
		}

		public GetLatestRecipesRspInfor getPage() {
			return page;
		}

		@Override
		public boolean isEmpty() {
			// The reply counts as empty whenever the page is missing or has no items, whatever the
			// page number; unlike the board reply, a later page with zero items is also empty.
			return page == null || Util.getCount(page.getContent()) == 0;
		}
	}

	@Override
	public String getUrl() {
		return APIConfig.GET_LATEST_RECIPE_LIST;
	}
}
