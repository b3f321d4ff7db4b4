/*
 * Holds one contraction timer entry, stored as an ORMLite row in the uctimer table and passed
 * between Android components as a Parcelable. Each entry keeps a locally generated sid, a server
 * id exposed as the network id, start and end times, a duration string and an upload status coded
 * by the three constants. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.garritro.babyhealth.api.record;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "uctimer")
public class UcTimerData implements Parcelable{
	
    /**
     * 上传成功
     */
    public static final int UPLOAD_SUCCESS                      = 0;
    
    /**
     * 上传失败
     */
    public static final int UPLOAD_FAILED                       = 1;
    
    /**
     * 已经删除
     */
    public static final int DELL_FAILED                       = 2;
    

	/**
	 * Generated by ORMLite on insert; it is the table key, separate from the id the server
	 * assigns.
	 */
	@DatabaseField(generatedId = true)
    private int sid;

	@DatabaseField(canBeNull = true)
    private String id;
    
    @DatabaseField(canBeNull = true)
    private String localId;

    @DatabaseField(canBeNull = true)
    private long startTime;

    @DatabaseField(canBeNull = true)
    private long endTime;
    
    @DatabaseField(canBeNull = true)
    private String during;
    
    @DatabaseField(canBeNull = true)
    private int status;         // 0 上传成功  1 上传失败  2 已经删除
    
    /**
     * intervalTime, dataTime and monthAge have no DatabaseField, so the uctimer table does not
     * store them.
     */
    private String intervalTime;
    
    private String dataTime;

    private String monthAge;
    
    @DatabaseField
	private String babyId;

	public String getBabyId() {
		return babyId;
	}

	public String getDataTime() {
		return dataTime;
	}

	/**
	 * The duration is kept in the field named during.
	 */
	public String getDuration() {
		return during;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getIntervalTime() {
		return intervalTime;
	}

	public String getLocalId() {
		return localId;
	}

	public String getMonthAge() {
		return monthAge;
	}

	/**
	 * The server id lives in field id; getNetworkId and setNetworkId are its only accessors.
	 */
	public String getNetworkId() {
		return id;
	}

	public long getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public void setBabyId(String babyId) {
		this.babyId = babyId;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}
    
	public void setDuration(String during) {
		this.during = during;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setIntervalTime(String intervalTime) {
		this.intervalTime = intervalTime;
	}

	public void setLocalId(String localId) {
		this.localId = localId;
	}

	public void setMonthAge(String monthAge) {
		this.monthAge = monthAge;
	}

	public void setNetworkId(String networkId) {
		this.id = networkId;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public UcTimerData() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes ten values in a fixed order that the Parcel constructor reads back one for one;
		// adding, removing or reordering a write without the matching read shifts every later
		// value.
		dest.writeInt(sid);
		dest.writeString(id);
		dest.writeString(localId);
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeString(during);
		dest.writeInt(status);
		dest.writeString(dataTime);
		dest.writeString(monthAge);
		dest.writeString(babyId);
	}

	public UcTimerData(Parcel in) {
		sid = in.readInt();
		id = in.readString();
		localId = in.readString();
		startTime = in.readLong();
		endTime = in.readLong();
		during = in.readString();
		status = in.readInt();
		dataTime = in.readString();
		monthAge = in.readString();
		babyId = in.readString();
	}

	/**
	 * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
	 * returns an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<UcTimerData> CREATOR = new Parcelable.Creator<UcTimerData>() {

		@Override
		public UcTimerData createFromParcel(Parcel source) {
			return new UcTimerData(source);
		}
		@Override
		public UcTimerData[] newArray(int size) {
			return new UcTimerData[size];
		}

	};
}
