/*
 * Per-day complementary food statistics: the data object lists FoodDayCount entries, each with a
 * count of added foods, a date string and a type.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 辅食日统计
 *
 */
public class FindFoodDayCountResponse extends BaseResponse<FindFoodDayCountResponse.FindFoodDayCountResponseData> {

	public static class FindFoodDayCountResponseData extends BaseResponseData {
		/**
		 * 辅食日统计
		 */
		private List<FoodDayCount> sFoodDayCountList;

		public List<FoodDayCount> getsFoodDayCountList() {
			return sFoodDayCountList;
		}

		/**
		 * One type's count for one date; sfdType is a raw int with no mapping here.
		 */
		public static class FoodDayCount {

			/**
			 * 添加辅食数量
			 */
			private int sfdFoodCount;
			/**
			 * 日期
			 */
			private String sfdDaytime;

			/**
			 * 类型
			 */
			private int sfdType;

			public int getSfdFoodCount() {
				return sfdFoodCount;
			}

			public String getSfdDaytime() {
				return sfdDaytime;
			}

			public int getSfdType() {
				return sfdType;
			}
		}
	}

}
