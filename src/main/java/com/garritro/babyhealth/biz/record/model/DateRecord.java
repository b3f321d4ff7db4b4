/*
 * Holds one recording phase's label and its per-second record count, plus start and end time
 * strings and a collect flag, all changeable through setters; getContent joins the label and count
 * into one display string.
 */
package com.garritro.babyhealth.biz.record.model;

public class DateRecord {
	private String period; //阶段

	private int oneSecondRecordCount;//连续一秒记录次数
	
	/**
	 * With the two-argument constructor, startTime and endTime stay at the string "0" and
	 * isCollect stays true; only the five-argument constructor sets all three.
	 */
	private String startTime ="0";//开始时间
	private String endTime ="0";//结束时间
	private boolean isCollect =true;//是否一秒连续记录一次

	public DateRecord(String period,int oneSecondRecordCount) {
		this.period = period;
		this.oneSecondRecordCount = oneSecondRecordCount;
	}

	public DateRecord(String period, int oneSecondRecordCount, String startTime, String endTime, boolean isCollect) {
		this.period = period;
		this.oneSecondRecordCount = oneSecondRecordCount;
		this.startTime = startTime;
		this.endTime = endTime;
		this.isCollect = isCollect;
	}

	/**
	 * The text uses full-width parentheses with a space inside each; for example, period "A" with
	 * count 5 gives "A（ 5秒 ）".
	 */
	public String getContent() {
		return period+"（ "+oneSecondRecordCount+"秒 ）";
	}

	public String getEndTime() {
		return endTime;
	}

	public int getOneSecondRecordCount() {
		return oneSecondRecordCount;
	}

	public String getPeriod() {
		return period;
	}

	public String getStartTime() {
		return startTime;
	}

	public boolean isCollect() {
		return isCollect;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setIsCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}

	public void setOneSecondRecordCount(int oneSecondRecordCount) {
		this.oneSecondRecordCount = oneSecondRecordCount;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
}
