/*
 * Response listing the report categories: the data object holds a list of AccusationCategoryInfor
 * entries, each pairing an id with a display name.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 举报类型
 *
 */
public class FindAccusationCategoryResponse extends BaseResponse<FindAccusationCategoryResponse.FindAccusationCategoryResponseData> {

	public static class FindAccusationCategoryResponseData extends BaseResponseData {

		/**
		 * 举报类型列表
		 */
		private List<AccusationCategoryInfor> accusationCategoryList;

		public List<AccusationCategoryInfor> getAccusationCategoryList() {
			return accusationCategoryList;
		}

		/**
		 * Pairs an int id with a name; neither value is validated here.
		 */
		public static class AccusationCategoryInfor {

			/**
			 * 举报类型Id
			 */
			private int id;

			/**
			 * 举报类型名字
			 */
			private String name;

			public int getId() {
				return id;
			}

			public String getName() {
				return name;
			}
		}
	}

}
