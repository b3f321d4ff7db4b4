/*
 * Per-day sleep statistics: each SleepLengthDayCount gives a date string and that day's sleep
 * length, and the data object returns them as a list.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 睡眠日统计
 *
 */
public class FindSleepLengthDayCountResponse extends BaseResponse<FindSleepLengthDayCountResponse.FindSleepLengthDayCountResponseData> {

	public static class FindSleepLengthDayCountResponseData extends BaseResponseData {
		/**
		 * 睡眠日统计列表
		 */
		private List<SleepLengthDayCount> sleepLengthDayCountList;

		public List<SleepLengthDayCount> getSleepLengthDayCountList() {
			return sleepLengthDayCountList;
		}

		/**
		 * ssldSleepLength is a bare int, and this class states no unit for it.
		 */
		public static class SleepLengthDayCount {
			/**
			 * 睡眠时长
			 */
			private int ssldSleepLength;

			/**
			 * 日期
			 */
			private String ssldDaytime;

			public int getSsldSleepLength() {
				return ssldSleepLength;
			}

			public String getSsldDaytime() {
				return ssldDaytime;
			}
		}
	}
}
