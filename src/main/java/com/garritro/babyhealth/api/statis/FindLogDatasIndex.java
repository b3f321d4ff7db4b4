/*
 * Requests six numbered groups of log entries and stores each entry as a DayLog row in an ORMLite
 * table named statis. The request keeps six long values, and the reply holds six long values of
 * its own and six DayLog lists. The list getters stamp each entry with the given babyId; for lists
 * 1 and 2 they also run setDatainfoStringFormat, which builds the row key and turns datainfo into
 * a JSON string, because datainfo itself is not a table column. When a row is read back,
 * getDatainfo parses that string on first use and refreshes the backup fields.
 */
package com.garritro.babyhealth.api.statis;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

public class FindLogDatasIndex extends APIBaseRequest<FindLogDatasIndex.FindLogDatasIndexResponseData> {

	@OmittedAnnotation
	private static final String TAG = "FindLogDatasIndex";
	
	/**
	 * Sets babyId on each entry in place and returns the same list; the count check goes through
	 * Util.getCount.
	 */
	private static List<DayLog> initBabyId(List<DayLog> list, String babyId) {
		if (Util.getCount(list) > 0) {
			for (DayLog d : list)
				d.setBabyId(babyId);
		}
		return list;
	}

	/**
	 * Unlike initBabyId, this also serializes datainfo and sets _id on each entry; a null or empty
	 * list is left untouched.
	 */
	private static void initMl(List<DayLog> list, String babyId) {
		if (list != null && list.size() > 0) {
			for (DayLog day : list) {
				day.setDatainfoStringFormat();
				day.setBabyId(babyId);
			}
		}
	}

	@OmittedAnnotation
	public static final int TYPE_BOTTLE = 1;// 奶粉
	@OmittedAnnotation
	public static final int TYPE_BREAST = 2;// 母乳
	@OmittedAnnotation
	public static final int TYPE_FOOD = 3;// 辅食
	@OmittedAnnotation
	public static final int TYPE_BM = 4;// 大小便
	@OmittedAnnotation
	public static final int TYPE_SLEEP = 5;// 睡眠
	@OmittedAnnotation
	public static final int TYPE_GROW = 6;// 生长

	/**
	 * ts1 to ts6 are only stored by the constructor in the shown code.
	 */
	private long ts1;
	private long ts2;
	private long ts3;
	private long ts4;
	private long ts5;
	private long ts6;

	public FindLogDatasIndex(long ts1, long ts2, long ts3, long ts4, long ts5, long ts6) {
		this.ts1 = ts1;
		this.ts2 = ts2;
		this.ts3 = ts3;
		this.ts4 = ts4;
		this.ts5 = ts5;
		this.ts6 = ts6;
	}

	@Override
	public String getUrl() {
		return APIConfig.BABY_LOG + "/findLogDatasIndexForStatis";
	}

	@DatabaseTable(tableName = "statis")
	public static class DayLog implements Serializable {
		/**
		 * The primary key is built by setDatainfoStringFormat as id, an underscore and type, so id
		 * 42 with type 1 gives "42_1", and rows with the same id but different types do not
		 * collide.
		 */
		@DatabaseField(id = true)
		private String _id;
		@DatabaseField
		private int id;
		@DatabaseField(canBeNull = true)
		private int type;
		@OmittedAnnotation
		@DatabaseField(canBeNull = true)
		private String babyId;
		@DatabaseField(canBeNull = true)
		private String eventTime;
		@DatabaseField(canBeNull = true)
		private String eventEndTime;
		/**
		 * Not a table column; only datainfo_string_format is stored, and getDatainfo rebuilds this
		 * object from it.
		 */
		private GetDayLog.DataInfor datainfo;
		@DatabaseField(canBeNull = true)
		private String datainfo_string_format;
		@DatabaseField(canBeNull = true)
		private String startTime;
		/**
		 * note, imgs and sequence have no DatabaseField, so they are not kept when a row is read
		 * back from the table.
		 */
		private String note;
		private List<GetDayLog.DayLogImage> imgs;
		private int sequence;
		/**
		 * ml_backup and the three pregnancy backups copy values out of datainfo so they can be
		 * stored as columns; they are refreshed whenever datainfo is parsed or serialized.
		 */
		@OmittedAnnotation
		@DatabaseField(canBeNull = true)
		private int ml_backup;
		// 孕期相关备份
		@OmittedAnnotation
		@DatabaseField(canBeNull = true)
		private int pregnancy_beat_backup = 0;// 胎动
		@OmittedAnnotation
		@DatabaseField(canBeNull = true)
		private float pregnancy_weight_backup = 0;// 体重
		@OmittedAnnotation
		@DatabaseField(canBeNull = true)
		private float pregnancy_abdomen_backup = 0;// 腹围

		/**
		 * Must run after datainfo is assigned; getDatainfo then returns the field directly, so
		 * this nested call does not parse again.
		 */
		private void setBeatRate() {
			pregnancy_beat_backup = getDatainfo().getValidBeat();
		}

		public DayLog() {
		}

		/**
		 * This constructor does not set _id, which stays null until setDatainfoStringFormat runs.
		 */
		public DayLog(String babyId, String eventTime, int id, String eventEndTime, String startTime, int type) {
			this.babyId = babyId;
			this.eventTime = eventTime;
			this.eventEndTime = eventEndTime;
			this.startTime = startTime;
			this.id = id;
			this.type = type;
		}

		public String getBabyId() {
			return babyId;
		}

		/**
		 * Parses only when datainfo is null and a JSON string exists. Any error is logged and
		 * swallowed, so the result can be null, and if parsing succeeds but a later step throws,
		 * the backups may be only partly updated.
		 */
		public GetDayLog.DataInfor getDatainfo() {
			if (datainfo == null && datainfo_string_format != null) {
				try {
					datainfo = new Gson().fromJson(datainfo_string_format, GetDayLog.DataInfor.class);
					ml_backup = datainfo.getMl();
					setBeatRate();
					pregnancy_weight_backup = datainfo.getWeight();
					pregnancy_abdomen_backup = datainfo.getAbdomen();
				} catch (Throwable e) {
					LogUtil.e(TAG, "getDatainfo e[" + e + "]");
				}
			}
			return datainfo;
		}

		public long getEndTime() {
			return DateTimeUtil.getTimestamp(eventEndTime);
		}

		public String getEventEndTime() {
			return eventEndTime;
		}

		public String getEventEndTimeStr() {
			return eventEndTime;
		}

		public long getEventTime() {
			return DateTimeUtil.getTimestamp(eventTime);
		}

		/**
		 * Returns the text before the first space, so "A B" gives "A"; a value with no space is
		 * returned whole, and null gives "".
		 */
		public String getEventTimeDate() {
			return eventTime != null ? eventTime.split(" ")[0] : "";
		}

		public String getEventTimeStr() {
			return eventTime;
		}

		public int getId() {
			return id;
		}

		public List<GetDayLog.DayLogImage> getImgs() {
			return imgs;
		}

		/**
		 * This getter first runs setDatainfoStringFormat, which rewrites _id and the JSON string
		 * before the backup is returned.
		 */
		public int getMl_backup() {
			this.setDatainfoStringFormat();
			return ml_backup;
		}

		public String getNote() {
			return note;
		}

		/**
		 * As with getMl_backup, reading this rewrites _id and the JSON string first.
		 */
		public float getPregnancy_abdomen_backup() {
			setDatainfoStringFormat();
			return pregnancy_abdomen_backup;
		}

		public int getPregnancy_beat_backup() {
			setDatainfoStringFormat();
			return pregnancy_beat_backup;
		}

		public float getPregnancy_weight_backup() {
			setDatainfoStringFormat();
			return pregnancy_weight_backup;
		}

		public int getSequence() {
			return sequence;
		}

		public long getStartTime() {
			return DateTimeUtil.getTimestamp(startTime);
		}

		public int getType() {
			return type;
		}

		public void setBabyId(String baby_id) {
			this.babyId = baby_id;
		}

		public void setDatainfo(GetDayLog.DataInfor datainfo) {
			this.datainfo = datainfo;
		}

		/**
		 * Sets _id even when datainfo is null; the JSON string and the backups change only when
		 * getDatainfo returns an object, which may itself come from parsing the existing string.
		 */
		public void setDatainfoStringFormat() {
			_id = id + "_" + type;
			if (getDatainfo() != null) {
				datainfo_string_format = new Gson().toJson(getDatainfo());
				ml_backup = getDatainfo().getMl();
				setBeatRate();
				pregnancy_weight_backup = datainfo.getWeight();
				pregnancy_abdomen_backup = datainfo.getAbdomen();
			}
		}

		public void setDatainfo_string_format(String datainfo_string_format) {
			this.datainfo_string_format = datainfo_string_format;
		}

		public void setEventEndTime(String eventEndTime) {
			this.eventEndTime = eventEndTime;
		}

		public void setEventTime(String eventTime) {
			this.eventTime = eventTime;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setMl_backup(int ml_backup) {
			this.ml_backup = ml_backup;
		}

		public void setPregnancy_abdomen_backup(float pregnancy_abdomen_backup) {
			this.pregnancy_abdomen_backup = pregnancy_abdomen_backup;
		}

		public void setPregnancy_beat_backup(int pregnancy_beat_backup) {
			this.pregnancy_beat_backup = pregnancy_beat_backup;
		}

		public void setPregnancy_weight_backup(float pregnancy_weight_backup) {
			this.pregnancy_weight_backup = pregnancy_weight_backup;
		}

		public void setSequence(int sequence) {
			this.sequence = sequence;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	public static class FindLogDatasIndexResponseData extends BaseResponseData {

		private long ts1;
		private long ts2;
		private long ts3;
		private long ts4;
		private long ts5;
		private long ts6;
		private List<DayLog> list1;
		private List<DayLog> list2;
		private List<DayLog> list3;
		private List<DayLog> list4;
		private List<DayLog> list5;
		private List<DayLog> list6;

		/**
		 * Each call mutates the entries again, so repeated calls serialize them again and
		 * overwrite babyId with the latest argument.
		 */
		public List<DayLog> getList1(String babyId) {
			initMl(list1, babyId);
			return list1;
		}

		public List<DayLog> getList2(String babyId) {
			initMl(list2, babyId);
			return list2;
		}

		/**
		 * Lists 3 to 6 only get the baby id; their datainfo is not serialized and _id is not set
		 * here.
		 */
		public List<DayLog> getList3(String babyId) {
			return initBabyId(list3, babyId);
		}

		public List<DayLog> getList4(String babyId) {
			return initBabyId(list4, babyId);
		}

		public List<DayLog> getList5(String babyId) {
			return initBabyId(list5, babyId);
		}

		public List<DayLog> getList6(String babyId) {
			return initBabyId(list6, babyId);
		}

		public long getTs1() {
			return ts1;
		}

		public long getTs2() {
			return ts2;
		}

		public long getTs3() {
			return ts3;
		}

		public long getTs4() {
			return ts4;
		}

		public long getTs5() {
			return ts5;
		}

		public long getTs6() {
			return ts6;
		}
	}
}
