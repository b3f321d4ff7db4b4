/*
 * Response for a single food record: the data object pairs a FoodInfor header (id, note, time)
 * with the record's item list, which is typed as FoodRequest.FoodDetail so requests and responses
 * share one item shape.
 */
package com.garritro.babyhealth.api.model.response;

import com.garritro.babyhealth.api.food.FoodRequest;

import java.util.List;

/**
 * 饮食记录详情
 *
 */
public class FindFoodByIdResponse extends BaseResponse<FindFoodByIdResponse.FindFoodByIdResponseData> {

	public static class FoodInfor {
		/**
		 * 饮食记录id
		 */
		private int fdId;

		/**
		 * 标题
		 */
		private String fdNote;

		/**
		 * 时间
		 */
		private String fdTime;

		public int getFdId() {
			return fdId;
		}

		public String getFdNote() {
			return fdNote;
		}

		public String getFdTime() {
			return fdTime;
		}
	}

	/**
	 * The fields bf and bfdes are exposed as getFoodInfor and getFoodDetailList.
	 */
	public static class FindFoodByIdResponseData extends BaseResponseData {
		/**
		 * 饮食记录详情
		 */
		private FoodInfor bf;

		/**
		 * 饮食记录项列表
		 */
		private List<FoodRequest.FoodDetail> bfdes;

		public FoodInfor getFoodInfor() {
			return bf;
		}

		public List<FoodRequest.FoodDetail> getFoodDetailList() {
			return bfdes;
		}
	}

}
