/*
 * Builds a request whose URL is APIConfig.BABY_LOG joined with "/findLogDatasTypeIndex", paired
 * with a reply holding ts and a list of per-day groups, each group carrying its day logs. The
 * constructor chosen decides whether type or types is set and what size is; the other field keeps
 * its default.
 */
package com.garritro.babyhealth.api.babylog;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetLogByType extends APIBaseRequest<GetLogByType.Response> {
	/**
	 * Set only by the int constructor; it stays 0 when the String constructor is used.
	 */
	private int type;

	/**
	 * Set only by the String constructor; it stays null when the int constructor is used.
	 */
	private String types;

	private long ts;

	private int size;

	public GetLogByType(int type, long ts) {
		this.type = type;
		this.ts = ts;

		// Size is fixed by the constructor, 20 here and 1 for the types form, and nothing here
		// changes it later.
		this.size = 20;
	}

	public GetLogByType(String types, long ts) {
		this.types = types;

		this.ts = ts;
		this.size = 1;
	}

	@Override
	public String getUrl() {
		return APIConfig.BABY_LOG + "/findLogDatasTypeIndex";
	}

	public static class Response extends BaseResponseData {

		private long ts;
		private List<LogPerDay> ls;

		public List<LogPerDay> getList() {
			return ls;
		}

		public long getTimestamp() {
			return ts;
		}

		/**
		 * Emptiness depends on the day list alone; ts is not consulted.
		 */
		@Override
		public boolean isEmpty() {
			return Util.getCount(ls) == 0;
		}
	}

	public static class LogPerDay {

		private List<GetDayLog.DayLog> datas;
		private String record_day;
		private long record_day_long;
		private int uid;

		public List<GetDayLog.DayLog> getDayLogs() {
			return datas;
		}

		public String getRecordDay() {
			return record_day;
		}

		public long getRecordTimestamp() {
			return record_day_long;
		}

		public int getUid() {
			return uid;
		}
	}
}
