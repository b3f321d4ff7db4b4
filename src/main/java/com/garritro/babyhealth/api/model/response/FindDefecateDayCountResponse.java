/*
 * Per-day stool statistics: the data object lists DefecateDayCount entries, each a date string and
 * that day's count.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 大便日统计
 *
 */
public class FindDefecateDayCountResponse extends BaseResponse<FindDefecateDayCountResponse.FindDefecateDayCountResponseData> {

	public static class FindDefecateDayCountResponseData extends BaseResponseData {

		/**
		 * 大便统计列表
		 */
		private List<DefecateDayCount> defecateDayCountList;

		public List<DefecateDayCount> getDefecateDayCountList() {
			return defecateDayCountList;
		}

		/**
		 * The date stays a string, and this class neither parses the date nor orders the entries.
		 */
		public static class DefecateDayCount {


			/**
			 * 次数
			 */
			private int sddDCount;

			/**
			 * 日期
			 */
			private String sddDaytime;

			public int getSddDCount() {
				return sddDCount;
			}

			public String getSddDaytime() {
				return sddDaytime;
			}
		}


	}
}
