/*
 * Feeding log statistics by time period: each EatDayCount carries a feeding count for a time
 * string and a feeding type, collected in one list.
 */
package com.garritro.babyhealth.api.model.response;

import java.util.List;

/**
 * 喂养日记分时段统计
 *
 */
public class FindEatDayStaticsResponse extends BaseResponse<FindEatDayStaticsResponse.FindEatDayStaticsResponseData> {

	public static class FindEatDayStaticsResponseData extends BaseResponseData {
		/**
		 * 喂养日志统计列表
		 */
		private List<EatDayCount> sEatDayStaticsList;

		public List<EatDayCount> getsEatDayStaticsList() {
			return sEatDayStaticsList;
		}

		/**
		 * sedType is a raw int, and this class defines no meaning for its values.
		 */
		public static class EatDayCount {
			/**
			 * 单位时间喂养次数
			 */
			private int sedEatTime;

			/**
			 * 时间
			 */
			private String sedDaytime;

			/**
			 * 喂养类型
			 */
			private int sedType;

			public int getSedEatTime() {
				return sedEatTime;
			}

			public String getSedDaytime() {
				return sedDaytime;
			}

			public int getSedType() {
				return sedType;
			}
		}
	}
}
