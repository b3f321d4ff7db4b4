/*
 * Requests hot recipes for a month range, ten per page, and reuses the latest-recipes reply type.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetHotRecipe extends APIBaseRequest<GetHotRecipe.GetHotRecipeRsp> {

	private int pageSize = 10; // 每页大小

	private int id; // 月龄区间的id

	private int startMonth; // 开始月份

	private int endMonth; // 结束月份

	public GetHotRecipe(int id, int startMonth, int endMonth) {
		super();
		this.id = id;
		// Only -1 becomes Integer.MIN_VALUE; other start months pass through unchanged.
		this.startMonth = startMonth == -1 ? Integer.MIN_VALUE : startMonth;
		this.endMonth = endMonth;
	}

	public int getPageSize() {
		return pageSize;
	}

	@Override
	public String getUrl() {
		return APIConfig.RECIPE_BASE + "/v612/recipes/hotrecipes";
	}

	public static class GetHotRecipeRsp extends GetLatestRecipesReq.GetLatestRecipesRsp {

		/**
		 * Always false, unlike the parent, so a reply with no page or no recipes still counts as
		 * non-empty.
		 */
		@Override
		public boolean isEmpty() {
			return false;
		}
	}
}
