/*
 * Holds one exported media item (path, record date, resource type and a duration that is set
 * later) and lets it travel between Android components as a Parcelable.
 */
package com.garritro.babyhealth.biz.video;

import android.os.Parcel;
import android.os.Parcelable;

public class ExportInfo implements Parcelable {
    private String path;
    private long recordDate;
    private int resourceType;
    private long duration;

    /**
     * Duration is not a constructor argument; it stays 0 until setDuration is called.
     */
    public ExportInfo(String path, long recordDate, int resourceType) {
        this.path = path;
        this.recordDate = recordDate;
        this.resourceType = resourceType;
    }

    public long getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order path, recordDate, resourceType, duration; the Parcel
        // constructor must read them in exactly that order, or the values shift into the wrong
        // fields.
        dest.writeString(this.path);
        dest.writeLong(this.recordDate);
        dest.writeInt(this.resourceType);
        dest.writeLong(this.duration);
    }

    public ExportInfo(Parcel in) {
        this.path = in.readString();
        this.recordDate = in.readLong();
        this.resourceType = in.readInt();
        this.duration = in.readLong();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ExportInfo> CREATOR = new Parcelable.Creator<ExportInfo>() {
        @Override
        public ExportInfo createFromParcel(Parcel source) {
            return new ExportInfo(source);
        }

        @Override
        public ExportInfo[] newArray(int size) {
            return new ExportInfo[size];
        }
    };
}
