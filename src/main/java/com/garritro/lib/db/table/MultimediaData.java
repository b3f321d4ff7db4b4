/*
 * Describes one photo or video entry that extends PhotoVideoBean, is stored through ORMLite in the
 * multimedia table and is passed between Android components as a Parcelable. Only fields marked
 * with DatabaseField become columns, so dateKey, year, month, day, position and the other
 * unannotated fields are not stored in the table. The display time and the timestamp are both
 * derived from itemTime, dateKey or recordDate, tried in that order. The parcel constructor and
 * writeToParcel must keep the superclass data first and list the fields in the same order.
 */
package com.garritro.lib.db.table;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 多媒体图片、视频表.
 */
@DatabaseTable(tableName = "multimedia")
public class MultimediaData extends PhotoVideoBean implements Parcelable {
    private static final String TAG = MultimediaData.class.getSimpleName();

    /**
     * 主键(本地Id).
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * getRecordDate parses dateKey with this pattern, so dateKey holds a day as a yyyyMMdd number.
     */
    private static final String DATA_PATTERN_TO_D = "yyyyMMdd";

    /**
     * Not a column; a value of 0 or less makes both date getters fall back to recordDate.
     */
    private int dateKey;

    /**
     * Nullable text time that takes precedence over dateKey and recordDate in both date getters.
     */
    @DatabaseField(canBeNull = true)
    private String itemTime;

    /**
     * 封面缩略图的url
     */
    @DatabaseField(canBeNull = true)
    private String coverPicUrl;

    /**
     * multiMedia metadata.
     */
    @DatabaseField(canBeNull = true)
    private String meta;

    /**
     * 记录日期时间
     */
    @DatabaseField(canBeNull = false)
    private long recordDate;

    /**
     * 资源类型.
     */
    @DatabaseField(canBeNull = false)
    private int resourceType;

    /**
     * 资源路径Url.
     */
    @DatabaseField(canBeNull = false)
    private String url;

    /**
     * 是否是本地的.
     */
    @DatabaseField(canBeNull = true)
    private boolean isLocal;

    /**
     * 是否上传成功.
     */
    @DatabaseField(canBeNull = true)
    private boolean isUploadSuccess;

    /**
     * 操作类型.
     */
    private int operationType;

    /**
     * 位置.
     */
    private int position;

    private String next;

    /**
     * 状态.
     */
    @DatabaseField(canBeNull = false)
    private int status;

    /**
     * 本地路径.
     */
    @DatabaseField
    private String localPath;

    /**
     * 婴儿Id.
     */
    @DatabaseField
    private String babyId;

    /**
     * 年.
     */
    private int year;

    /**
     * 月.
     */
    private int month;

    /**
     * 日.
     */
    private int day;

    /**
     * 是否今年.
     */
    private boolean isCurrYear;

    /**
     * 是否相同的日期.
     */
    private boolean isSameDate;

    private int nextPosition;

    public MultimediaData() {
    }

    /**
     * Fills the date, type and url columns marked non-null; status, which is also non-null, keeps
     * its default of 0.
     */
    public MultimediaData(long recordDate, int resourceType, String url) {
        this.recordDate = recordDate;
        this.resourceType = resourceType;
        this.url = url;
    }

    public String getBabyId() {
        return babyId;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public int getDateKey() {
        return dateKey;
    }

    public int getDay() {
        return day;
    }

    public int getId() {
        return id;
    }

    public String getItemTime() {
        // An empty or null itemTime falls back first to dateKey, formatted from its decimal
        // string, and then to recordDate; when neither is positive, the empty or null itemTime
        // itself is returned.
        if (TextUtils.isEmpty(itemTime)) {
            if (dateKey > 0) {
                return DateTimeUtil.strToDateFormat(String.valueOf(dateKey));
            } else if (recordDate > 0) {
                return DateTimeUtil.format(recordDate);
            }
        }

        return itemTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMeta() {
        return meta;
    }

    public int getMonth() {
        return month;
    }

    public String getNext() {
        return next;
    }

    public int getNextPosition() {
        return nextPosition;
    }

    public int getOperationType() {
        return operationType;
    }

    public int getPosition() {
        return position;
    }

    public long getRecordDate() {
        // Uses the same precedence as getItemTime, so a stored itemTime or a positive dateKey
        // overrides the recordDate field; setting recordDate alone changes the result only when
        // both are absent.
        long timestamp = 0;
        if (!TextUtils.isEmpty(itemTime)) {
            timestamp = DateTimeUtil.getTimestampSimple(itemTime);
        } else if (dateKey > 0) {
            // The integer is turned into its decimal string and parsed with the yyyyMMdd pattern.
            timestamp = DateTimeUtil.getTimestamp(DATA_PATTERN_TO_D, String.valueOf(dateKey));
        } else {
            timestamp = recordDate;
        }
        LogUtil.debug("getRecordDate timestamp : " + timestamp);
        return timestamp;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public int getYear() {
        return year;
    }

    public boolean isCurrYear() {
        return isCurrYear;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isSameDate() {
        return isSameDate;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public void setCurrYear(boolean isCurrYear) {
        this.isCurrYear = isCurrYear;
    }

    public void setDateKey(int dateKey) {
        this.dateKey = dateKey;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemTime(String itemTime) {
        this.itemTime = itemTime;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public void setNextPosition(int nextPosition) {
        this.nextPosition = nextPosition;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSameDate(boolean isSameDate) {
        this.isSameDate = isSameDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /* Parcelable Start */

    public MultimediaData(Parcel in) {
        // Superclass data is read first because writeToParcel writes it first; every read below
        // must match the write order there, or later fields receive the wrong values.
        super(in);
        id = in.readInt();
        itemTime = in.readString();
        coverPicUrl = in.readString();
        meta = in.readString();
        recordDate = in.readLong();
        resourceType = in.readInt();
        url = in.readString();
        // Booleans travel as ints, 1 for true and 0 for false, matching the writes.
        isLocal = in.readInt() == 1;
        isUploadSuccess = in.readInt() == 1;
        operationType = in.readInt();
        position = in.readInt();
        status = in.readInt();
        localPath = in.readString();
        babyId = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        isCurrYear = in.readInt() == 1;
        isSameDate = in.readInt() == 1;
        next = in.readString();
        dateKey = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(itemTime);
        dest.writeString(coverPicUrl);
        dest.writeString(meta);
        dest.writeLong(recordDate);
        dest.writeInt(resourceType);
        dest.writeString(url);
        dest.writeInt(isLocal ? 1 : 0);
        dest.writeInt(isUploadSuccess ? 1 : 0);
        dest.writeInt(operationType);
        dest.writeInt(position);
        dest.writeInt(status);
        dest.writeString(localPath);
        dest.writeString(babyId);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(isCurrYear ? 1 : 0);
        dest.writeInt(isSameDate ? 1 : 0);
        // next and dateKey are written last here and read last in the parcel constructor; a new
        // field must be added at the same position in both methods.
        dest.writeString(next);
        dest.writeInt(dateKey);

    }

    /**
     * Parcelable requires this so the framework can rebuild instances through the parcel
     * constructor; newArray returns an array whose elements are all null.
     */
    public static final Creator<MultimediaData> CREATOR = new Creator<MultimediaData>() {
        @Override
        public MultimediaData createFromParcel(Parcel in) {
            return new MultimediaData(in);
        }

        @Override
        public MultimediaData[] newArray(int size) {
            return new MultimediaData[size];
        }
    };
    /* Parcelable End */
}
