/*
 * Per-day feeding statistics: each BottleDayCount gives a date string with separate breast-milk
 * and formula counts, and the data object returns them as one list.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 喂养信息日统计
 *
 */
public class FindBottleDayCountResponse extends BaseResponse<FindBottleDayCountResponse.FindBottleDayCountResponseData> {

	public static class FindBottleDayCountResponseData extends BaseResponseData {
		/**
		 * 喂养信息列表
		 */
		private List<BottleDayCount> sBottleDayCountList;

		/**
		 * The getter is named getsBottleDayCountList, keeping the field's lowercase s prefix, so
		 * callers must use that exact spelling.
		 */
		public List<BottleDayCount> getsBottleDayCountList() {
			return sBottleDayCountList;
		}

		public static class BottleDayCount {


			/**
			 * 母乳次数
			 */
			private int sbdBreastCount;

			/**
			 * 日期
			 */
			private String sbdDaytime;

			/**
			 * 奶粉次数
			 */
			private int sbdFormulaCount;

			public int getSbdBreastCount() {
				return sbdBreastCount;
			}

			public String getSbdDaytime() {
				return sbdDaytime;
			}

			public int getSbdFormulaCount() {
				return sbdFormulaCount;
			}
		}


	}
}
