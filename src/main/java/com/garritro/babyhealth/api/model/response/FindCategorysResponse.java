/*
 * Response for the knowledge base's top-level categories: FindCategorysResponseData holds a list
 * of CategoryInfor, each a category id and title.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 查找知识库大类
 *
 */
public class FindCategorysResponse extends BaseResponse<FindCategorysResponse.FindCategorysResponseData> {

	public static class CategoryInfor {
		/**
		 * 知识大类id
		 */
		private int cid;

		/**
		 * 知识大类名字
		 */
		private String ctitle;

		public int getCid() {
			return cid;
		}

		public String getCtitle() {
			return ctitle;
		}
	}

	public static class FindCategorysResponseData extends BaseResponseData {
		/**
		 * 知识大类列表
		 */
		private List<CategoryInfor> bcs;

		/**
		 * Exposes the field bcs under the name getCategoryList, so renaming one leaves the other
		 * unchanged.
		 */
		public List<CategoryInfor> getCategoryList() {
			return bcs;
		}
	}
}
