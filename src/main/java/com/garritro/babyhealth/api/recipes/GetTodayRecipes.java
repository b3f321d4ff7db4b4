/*
 * Requests today's recipes for a month-age string and reads back a list of GetRecordHome.FoodItem
 * entries.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetTodayRecipes extends APIBaseRequest<GetTodayRecipes.GetTodayRecipesRsp> {

	public GetTodayRecipes(String moonAgeStr) {
		this.moonAgeStr = moonAgeStr;
	}

	/**
	 * The month age is passed as text, not as a number, and only the constructor sets it.
	 */
	private String moonAgeStr;

	public class GetTodayRecipesRsp extends BaseResponseData {

		private List<GetRecordHome.FoodItem> foodBeans; //"餐饮信息数组"

		public List<GetRecordHome.FoodItem> getFoodBeans() {
			return foodBeans;
		}
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/coup/getTodayRecipes";
	}
}
