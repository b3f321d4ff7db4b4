/*
 * Requests one page of one-second records from the new API base, with a page size and the date and
 * key of the last update. The reply describes the page with start and end times, a months string,
 * a key, the server time and a pregnancy flag. It lists operations, each pairing an int
 * operateType with a MultimediaData item, and hasNext tells whether another page follows.
 */
package com.garritro.babyhealth.api.record;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.db.table.MultimediaData;

import java.util.List;

/**
 * 一秒记录列表
 */
public class GetOneSecondRecordList extends NewAPIBaseRequest<GetOneSecondRecordList.GetOneSecondRecordListResponse> {

	private int pageSize;
	private long lastUpdateDate;
	private String lastUpdateKey;

	/**
	 * No checks are made: a zero or negative pageSize and a null lastUpdateKey are kept as given.
	 */
	public GetOneSecondRecordList(int pageSize, long lastUpdateDate, String lastUpdateKey) {
		this.pageSize = pageSize;
		this.lastUpdateDate = lastUpdateDate;
		this.lastUpdateKey = lastUpdateKey;
	}

	@Override
	public String getUrl() {
		// 一秒记录列表
		return APIConfig.NEW_API_BASE + "/oneSecondRecord/getOneSecondRecordList";
	}

	public static class GetOneSecondRecordListResponse extends BaseResponseData {

		private String endTime;
		private String key;
		private String months;
		private long serverTime;
		private String startTime;
		private boolean hasNext;
		private boolean isPregnant;

		private List<OneSecondRecordOptList> oneSecondRecordOptList;

		public String getEndTime() {
			return endTime;
		}

		public String getKey() {
			return key;
		}

		public String getMonths() {
			return months;
		}

		public List<OneSecondRecordOptList> getOneSecondRecordOptList() {
			return oneSecondRecordOptList;
		}

		public long getServerTime() {
			return serverTime;
		}

		public String getStartTime() {
			return startTime;
		}

		public boolean isHasNext() {
			return hasNext;
		}

		public boolean isPregnant() {
			return isPregnant;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public void setMonths(String months) {
			this.months = months;
		}

		public void setOneSecondRecordOptList(List<OneSecondRecordOptList> oneSecondRecordOptList) {
			this.oneSecondRecordOptList = oneSecondRecordOptList;
		}

		/**
		 * This boolean setter is named setPregnant and writes the isPregnant field, while the
		 * matching getter is isPregnant().
		 */
		public void setPregnant(boolean pregnant) {
			isPregnant = pregnant;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}
	}

	/**
	 * Each entry pairs an operateType code with its MultimediaData; this class does not interpret
	 * the codes.
	 */
	public static class OneSecondRecordOptList {

		private int operateType;
		private MultimediaData data;

		public MultimediaData getData() {
			return data;
		}

		public int getOperateType() {
			return operateType;
		}

		public void setData(MultimediaData data) {
			this.data = data;
		}

		public void setOperateType(int operateType) {
			this.operateType = operateType;
		}
	}

}
