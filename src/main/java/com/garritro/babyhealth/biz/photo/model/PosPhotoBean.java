/*
 * Carries one photo's local path and timestamp, location, server id and URL, selection flag and
 * sequence, upload flag, note and duration, and moves them through an Android Parcel.
 * writeToParcel and the Parcel constructor must list the fields in exactly the same order.
 * PhotoVideoBean appends its own fields after these, so a field added here has to go into both
 * methods at the same position.
 */
package com.garritro.babyhealth.biz.photo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PosPhotoBean implements Parcelable {

    private long mTimestamp;
    private String mPath;
    private double mLongitude;
    private double mLatitude;
    private int mServerImageId;
    private String mServerImageUrl;
    private boolean mIsSelected;    // 是否被选中
    private String mEmptyTag;
    /**
     * Starts true for beans built by any constructor; only the Parcel constructor replaces it with
     * the parceled value.
     */
    private boolean mIsNeedUpload = true;
    /**
     * ImageSelectPreviewView sets this to the selected-list size plus one when it adds the bean,
     * and back to 0 when a toggle removes it.
     */
    private int mSelectSeq; // 被选中得多少个
    private String mNote;
    /**
     * 时长
     */
    private long dur;

    public long getDur() {
        return dur;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }

    public String getNote() {
        return mNote;
    }

    public void setNote(String mNote) {
        this.mNote = mNote;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String mPath) {
        this.mPath = mPath;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public int getServerImageId() {
        return mServerImageId;
    }

    public void setServerImageId(int mServerImageId) {
        this.mServerImageId = mServerImageId;
    }

    public String getServerImageUrl() {
        return mServerImageUrl;
    }

    public void setServerImageUrl(String mServerImageUrl) {
        this.mServerImageUrl = mServerImageUrl;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean mIsSelected) {
        this.mIsSelected = mIsSelected;
    }

    public String getEmptyTag() {
        return mEmptyTag;
    }

    public void setEmptyTag(String mEmptyTag) {
        this.mEmptyTag = mEmptyTag;
    }

    public boolean isNeedUpload() {
        return mIsNeedUpload;
    }

    public void setIsNeedUpload(boolean mIsNeedUpload) {
        this.mIsNeedUpload = mIsNeedUpload;
    }

    public int getSelectSeq() {
        return mSelectSeq;
    }

    public void setSelectSeq(int mSelectSeq) {
        this.mSelectSeq = mSelectSeq;
    }

    public PosPhotoBean() {

    }

    /**
     * The timestamp stays 0 with this constructor.
     */
    public PosPhotoBean(String path) {
        mPath = path;
        mIsSelected = false;
    }

    public PosPhotoBean(String path, long timestamp) {
        mPath = path;
        mTimestamp = timestamp;
        mIsSelected = false;
    }

    /**
     * For server images the URL doubles as the path, so getPath returns it just as it returns a
     * local path; the int timestamp is widened to long.
     */
    public PosPhotoBean(int timestamp, int serverImageId, String serverImageUrl, String emptyTag) {
        mTimestamp = timestamp;
        mServerImageId = serverImageId;
        mPath = serverImageUrl;
        mServerImageUrl = serverImageUrl;
        mEmptyTag = emptyTag;
    }

    /**
     * Booleans travel as single bytes, and only a byte equal to 1 reads back as true.
     */
    public PosPhotoBean(Parcel in) {
        mTimestamp = in.readLong();
        mPath = in.readString();
        mLongitude = in.readDouble();
        mLatitude = in.readDouble();
        mServerImageId = in.readInt();
        mServerImageUrl = in.readString();
        mIsSelected = in.readByte() == 1;
        mEmptyTag = in.readString();
        mIsNeedUpload = in.readByte() == 1;
        mSelectSeq = in.readInt();
        mNote = in.readString();
        dur = in.readLong();
    }

    /**
     * Returns 0 since no field holds a file descriptor; PhotoVideoBean inherits this.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mTimestamp);
        dest.writeString(mPath);
        dest.writeDouble(mLongitude);
        dest.writeDouble(mLatitude);
        dest.writeInt(mServerImageId);
        dest.writeString(mServerImageUrl);
        dest.writeByte((byte) (mIsSelected ? 1 : 0));
        dest.writeString(mEmptyTag);
        dest.writeByte((byte) (mIsNeedUpload ? 1 : 0));
        dest.writeInt(mSelectSeq);
        dest.writeString(mNote);
        dest.writeLong(dur);
    }

    /**
     * Builds only the base class; a parcel written by PhotoVideoBean has to be read through that
     * class's own CREATOR.
     */
    public static final Creator<PosPhotoBean> CREATOR = new Creator<PosPhotoBean>() {
        @Override
        public PosPhotoBean createFromParcel(Parcel in) {
            return new PosPhotoBean(in);
        }

        @Override
        public PosPhotoBean[] newArray(int size) {
            return new PosPhotoBean[size];
        }
    };
}
