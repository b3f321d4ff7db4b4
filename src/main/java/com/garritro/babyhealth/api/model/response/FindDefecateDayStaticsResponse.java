/*
 * Per-hour stool statistics: each DefecateDayStatic pairs an hour value with a date string, and
 * the data object returns the entries as one list.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 大便小时统计
 *
 */
public class FindDefecateDayStaticsResponse extends BaseResponse<FindDefecateDayStaticsResponse.FindDefecateDayStaticsResponseData> {

	public static class FindDefecateDayStaticsResponseData extends BaseResponseData {

		/**
		 * 大便日统计列表
		 */
		private List<DefecateDayStatic> defecateDayStaticsList;

		public List<DefecateDayStatic> getDefecateDayStaticsList() {
			return defecateDayStaticsList;
		}

		/**
		 * sdsDHour is a plain int with no range check here.
		 */
		public static class DefecateDayStatic {

			/**
			 * 小时数
			 */
			private int sdsDHour;

			/**
			 * 日期
			 */
			private String sdsDaytime;

			public int getSdsDHour() {
				return sdsDHour;
			}

			public String getSdsDaytime() {
				return sdsDaytime;
			}
		}


	}
}
