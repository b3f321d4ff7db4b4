/*
 * Daily activity statistics: each StraightDayCount pairs a count with a date string, and the data
 * object returns them as a list.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 日活日统计
 *
 */
public class FindStraightDayCountResponse extends BaseResponse<FindStraightDayCountResponse.FindStraightDayCountResponseData> {

	public static class FindStraightDayCountResponseData extends BaseResponseData {

		/**
		 * 日活日统计列表
		 */
		private List<StraightDayCount> straightDayCountList;

		public List<StraightDayCount> getStraightDayCountList() {
			return straightDayCountList;
		}


		public static class StraightDayCount {
			/**
			 * 日活日统计项
			 */
			private int sdCount;

			/**
			 * The date that the count belongs to, kept as a string.
			 */
			private String sdDaytime;

			public int getSdCount() {
				return sdCount;
			}

			public String getSdDaytime() {
				return sdDaytime;
			}
		}


	}
}
