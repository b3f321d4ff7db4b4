/*
 * Builds a request to APIConfig.BABY_LOG plus /getHasRecords that asks whether records exist, and
 * describes its reply. The request is seeded with eight long values that UserProfileUtil keeps for
 * the current child. The reply returns the same eight names plus a list of per-day RecordData
 * entries. RecordData is also an ORMLite row type for the day_has_record table, keyed by its
 * string key.
 */
package com.garritro.babyhealth.api.record;

import android.content.Context;

import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.UserInforUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 有无记录
 */
public class GetHasRecords extends APIBaseRequest<GetHasRecords.GetHasRecordsResponse> {

	private long dgts;
	private long dots;
	private long hgts;
	private long hots;
	private long dpts;
	private long hpts;
	private long hptsg;
	private long dptsg;

	/**
	 * Reads the child id once and uses it for all eight lookups, so every value belongs to the
	 * same child; the last two come from the pregnancy variants of the UserProfileUtil getters.
	 */
	public GetHasRecords(Context context) {
		String babyId = UserInforUtil.getCurChildId();

		dgts = UserProfileUtil.getHasRecordsTsDG(context, babyId);
		dots = UserProfileUtil.getHasRecordsTsDO(context, babyId);
		hgts = UserProfileUtil.getHasRecordsTsHG(context, babyId);
		hots = UserProfileUtil.getHasRecordsTsHO(context, babyId);
		dpts = UserProfileUtil.getHasRecordsTsDP(context, babyId);
		hpts = UserProfileUtil.getHasRecordsTsHP(context, babyId);

		hptsg = UserProfileUtil.getPregnancyHasRecordsTsHP(context, babyId);
		dptsg = UserProfileUtil.getPregnancyHasRecordsTsDP(context, babyId);
	}

	@Override
	public String getUrl() {
		// 获取有无记录
		return APIConfig.BABY_LOG + "/getHasRecords";
	}

	public static class GetHasRecordsResponse extends BaseResponseData {
		private long dgts;
		private long dots;
		private long dpts;
		private long hgts;
		private long hots;
		private long hpts;
		private long hptsg;
		private long dptsg;

		private List<RecordData> rs;

		public long getDgts() {
			return dgts;
		}

		public long getDots() {
			return dots;
		}

		public long getDpts() {
			return dpts;
		}

		public long getHgts() {
			return hgts;
		}

		public long getHots() {
			return hots;
		}

		public long getHpts() {
			return hpts;
		}

		/**
		 * The pregnancy getters expose dptsg and hptsg, which match the pregnancy lookups made by
		 * the request constructor.
		 */
		public long getPregnancyDptsg() {
			return dptsg;
		}

		public long getPregnancyHptsg() {
			return hptsg;
		}

		public List<RecordData> getRs() {
			return rs;
		}
	}

	// 有无记录
	@DatabaseTable(tableName = "day_has_record")
	public static class RecordData {
		@OmittedAnnotation
		@DatabaseField(id = true)
		private String key;
		@OmittedAnnotation
		@DatabaseField
		private String babyId;
		@DatabaseField
		private String day;
		@DatabaseField
		private int type;

		/**
		 * Not a DatabaseField, so ORMLite does not store it in day_has_record; setHas keeps it at
		 * 1 or 0.
		 */
		private int has;

		public String getBabyId() {
			return babyId;
		}

		public String getDay() {
			return day;
		}

		/**
		 * True only when has equals 1; 0 or any other value, such as 2, reads as false.
		 */
		public boolean getHas() {
			return 1 == has;
		}

		public String getKey() {
			return key;
		}

		public int getType() {
			return type;
		}

		public void setBabyId(String babyId) {
			this.babyId = babyId;
		}

		public void setDay(String day) {
			this.day = day;
		}

		public void setHas(boolean has) {
			this.has = has ? 1 : 0;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
