/*
 * Holds the tip items of one record: its id, type, timestamp, date string, baby id and a list of
 * RecordTip entries. This is the type that RecordTipDataInfor.getRecordItems parses from its
 * stored JSON. One constructor derives the date from a timestamp. The other takes a date and a
 * list directly.
 */
package com.garritro.babyhealth.biz.record.model;

import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;

import java.util.List;

/**
 * 记录项类
 */
public class RecordTipItems{

	/**
	 * 记录ID
	 */
	private int recordId;

	/**
	 * 时间戳
	 */
	private long timestamp;

	/**
	 * 日期
	 */
	private String date;
	
	
	/**
	 * No constructor sets babyId; it stays null until setBabyId is called.
	 */
	private String babyId;


	/**
	 * 记录时显示的item list
	 */
	private List<APIEmptyResponseData.RecordTip> list;

	/**
	 * 记录类型
	 */
	private int type;

	/**
	 * The date is formatted from the timestamp by APIUtils; the list stays null until setList is
	 * called.
	 */
	public RecordTipItems(int recordId, int type, long timestamp) {
		super();
		this.recordId = recordId;
		this.type = type;
		this.timestamp = timestamp;
		date = APIUtils.getFormattedTimeStamp(timestamp);
	}

	/**
	 * recordId and timestamp stay 0 here. recordId can be set later with setRecordId, but
	 * timestamp has no setter.
	 */
	public RecordTipItems(String date, int type, List<APIEmptyResponseData.RecordTip> list) {
		super();
		this.date = date;
		this.type = type;
		this.list = list;
	}
	

	public String getBabyId() {
		return babyId;
	}

	public String getDate() {
		return date;
	}

	public List<APIEmptyResponseData.RecordTip> getList() {
		return list;
	}

	public int getRecordId() {
		return recordId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public int getType() {
		return type;
	}

	public void setBabyId(String babyId) {
		this.babyId = babyId;
	}
	
	public void setList(List<APIEmptyResponseData.RecordTip> list) {
		this.list = list;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public void setType(int type) {
		this.type = type;
	}

}
