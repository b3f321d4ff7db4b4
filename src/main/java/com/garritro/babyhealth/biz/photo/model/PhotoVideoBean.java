/*
 * Extends PosPhotoBean with media fields (type, duration, trimmed and filtered paths, key, cover
 * and a delete code) and makes them parcelable and sortable by timestamp. Parceling writes the
 * parent's fields first and then these seven in a fixed order. The Parcel constructor reads them
 * back in that same order.
 */
package com.garritro.babyhealth.biz.photo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 图片视频
 */
public class PhotoVideoBean extends PosPhotoBean implements Comparable<PhotoVideoBean>, Parcelable {
    private int type;
    /**
     * Separate from the inherited dur field; both are parceled independently.
     */
    private long duration;
    private String trimmed;   // 裁剪后地址
    private String filtered;  // 滤镜
    private String key;
    private String cover;   // 图片视频封面
    private int isDel;  // 视频是否删除

    public PhotoVideoBean() {
    }

    public PhotoVideoBean(String path, long timestamp) {
        super(path, timestamp);
        duration = 0;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }


    public String getTrimmed() {
        return trimmed;
    }

    public String getFiltered() {
        return filtered;
    }

    public String getKey() {
        return key;
    }

    public String getCover() {
        return cover;
    }

    /**
     * True only when the stored code equals 3; the default 0 and any other value return false.
     */
    public boolean isDel() {
        return isDel == 3;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setTrimmed(String trimmed) {
        this.trimmed = trimmed;
    }

    public void setFiltered(String filtered) {
        this.filtered = filtered;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because PosPhotoBean(Parcel) reads them before the
        // subclass fields; reordering either side misaligns every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        dest.writeLong(this.duration);
        dest.writeString(this.trimmed);
        dest.writeString(this.filtered);
        dest.writeString(this.key);
        dest.writeString(this.cover);
        dest.writeInt(this.isDel);
    }

    public PhotoVideoBean(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.duration = in.readLong();
        this.trimmed = in.readString();
        this.filtered = in.readString();
        this.key = in.readString();
        this.cover = in.readString();
        this.isDel = in.readInt();
    }

    /**
     * Its own CREATOR lets a parcel holding this subclass be rebuilt as a PhotoVideoBean with its
     * extra fields, not as a plain PosPhotoBean.
     */
    public static final Parcelable.Creator<PhotoVideoBean> CREATOR = new Parcelable.Creator<PhotoVideoBean>() {
        @Override
        public PhotoVideoBean createFromParcel(Parcel source) {
            return new PhotoVideoBean(source);
        }

        @Override
        public PhotoVideoBean[] newArray(int size) {
            return new PhotoVideoBean[size];
        }
    };

    @Override
    public int compareTo(@NonNull PhotoVideoBean bean) {
        // Compares timestamps as decimal strings, with the argument's on the left. When the digit
        // counts match, later times sort first. When they differ, characters decide, so 999 sorts
        // before 1000.
        try {
            if (TextUtils.isEmpty(String.valueOf(bean.getTimestamp())) && TextUtils.isEmpty(String.valueOf(getTimestamp())))
                return 0;
            else if (TextUtils.isEmpty(String.valueOf(bean.getTimestamp())))
                return 1;
            else if (TextUtils.isEmpty(String.valueOf(getTimestamp())))
                return -1;
            else
                return String.valueOf(bean.getTimestamp()).compareTo(String.valueOf(getTimestamp()));
        } catch (Throwable e) {
            // Any throwable is printed and the method then returns -1.
            e.printStackTrace();
        }
        return -1;

    }
}
