/*
 * One day entry in a date row: its timestamp, day number, position index, date string and a flag
 * marking today; getDayStr picks the label shown for the entry.
 */
package com.garritro.babyhealth.biz.record.model;

public class TimeDayInfo {

	private long timestamp;// 时间戳
	private int day;
	/**
	 * Defaults to 0, so a day label shows unless setIndex is given a negative value.
	 */
	private int index;
	private boolean isToday = false;// 是否是今天
	private String date;

	public TimeDayInfo(long timestamp, int day) {
		super();
		this.timestamp = timestamp;
		this.day = day;
	}

	public String getDate() {
		return date;
	}

	public int getDay() {
		return day;
	}

	/**
	 * Today always shows "今天". Otherwise, day 15 with index 3 shows "15", and with index -1 shows
	 * an empty string.
	 */
	public String getDayStr() {
		return isToday ? "今天" : (index < 0 ? "" : String.valueOf(day));
	}

	public int getIndex() {
		return index;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isToday() {
		return isToday;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setToday(boolean isToday) {
		this.isToday = isToday;
	}

}
