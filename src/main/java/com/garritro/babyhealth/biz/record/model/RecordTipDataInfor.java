/*
 * ORMLite-mapped row of table record_tip holding a record id, a baby id, a date, a status and the
 * record's tip items as a JSON string. getRecordItems parses that string back into RecordTipItems
 * through Util.parseJson each time it is called, and setRecordTipItemJson replaces the stored
 * string. Status starts at 0 in both constructors.
 */
package com.garritro.babyhealth.biz.record.model;

import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "record_tip")
public class RecordTipDataInfor implements Serializable {

	/**
	 * Assigned by the database when the row is inserted.
	 */
	@DatabaseField(generatedId = true)
	private int id;

	@DatabaseField
	private String babyId;
	
	@DatabaseField(canBeNull = false)
	private int recordId;

	@DatabaseField(canBeNull = false)
	private String record_tip_item_json;

	@DatabaseField(canBeNull = false)
	private int status = 0;

	/**
	 * Neither constructor sets date, so setDate must be called before inserting a row, because the
	 * column is declared non-null.
	 */
	@DatabaseField(canBeNull = false)
	private String date;

	/**
	 * ORMLite uses this no-argument constructor to build objects from query results.
	 */
	public RecordTipDataInfor() {
		super();
	}

	public RecordTipDataInfor(int recordId, String recordTipItemJson) {
		super();
		this.recordId = recordId;
		this.record_tip_item_json = recordTipItemJson;
		this.status = 0;
	}

	public String getBabyId() {
		return babyId;
	}

	public String getDate() {
		return date;
	}

	public int getRecordId() {
		return recordId;
	}

	/**
	 * Changing the returned object does not change the stored string; write the change back with
	 * setRecordTipItemJson.
	 */
	public RecordTipItems getRecordItems() {
		return Util.parseJson(record_tip_item_json, RecordTipItems.class);
	}

	public int getStatus() {
		return status;
	}

	public void setBabyId(String babyId) {
		this.babyId = babyId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setRecordTipItemJson(String record_tip_item_json) {
		this.record_tip_item_json = record_tip_item_json;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
