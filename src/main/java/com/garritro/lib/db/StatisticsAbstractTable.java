/*
 * Defines the columns shared by both statistics tables as ORMLite fields on a common base class. A
 * new instance fills itself at construction with the current timestamp, location, client version,
 * user, profile and network values, so a caller only has to set the log type and parameters.
 * ORMLite reads and writes the private fields directly, and each column takes its field's name.
 * Those names are therefore also the strings used in queries elsewhere, such as _id and startTime.
 */
package com.garritro.lib.db;

import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LocationUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;

public abstract class StatisticsAbstractTable {
    /**
     * Key assigned by SQLite on insert and 0 on a fresh instance; rows are found and deleted by
     * the column name _id.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    /**
     * 开始时间
     */
    @DatabaseField(canBeNull = true)
    private long startTime;

    /**
     * 结束时间
     */
    @DatabaseField(canBeNull = true)
    private long endTime;

    /**
     * The six parameter columns p1 to p6 take free-form strings; insert stores them exactly as
     * passed, null included.
     */
    @DatabaseField(canBeNull = true)
    private String p1;

    @DatabaseField(canBeNull = true)
    private String p2;

    @DatabaseField(canBeNull = true)
    private String p3;

    @DatabaseField(canBeNull = true)
    private String p4;

    @DatabaseField(canBeNull = true)
    private String p5;

    @DatabaseField(canBeNull = true)
    private String p6;

    /**
     * 当前事件类型
     */
    @DatabaseField(canBeNull = true)
    private int eventType;

    /**
     * 网络类型
     */
    @DatabaseField(canBeNull = true)
    private String netType;


    /**
     * 城市
     */
    @DatabaseField(canBeNull = true)
    private String city;

    /**
     * 省
     */
    @DatabaseField(canBeNull = true)
    private String province;

    /**
     * 日志类型
     */
    @DatabaseField(canBeNull = true)
    private int logType;

    /**
     * 客户端版本号
     */
    @DatabaseField(canBeNull = true)
    private String curClientVersion;

    /**
     * 用户ID
     */
    @DatabaseField(canBeNull = true)
    private int userId;

    /**
     * 用户性别
     */
    @DatabaseField(canBeNull = true)
    private int sex;

    /**
     * 用户状态
     */
    @DatabaseField(canBeNull = true)
    private int userStatus;

    /**
     * Trace id, location and the account, member and baby the event belongs to; copied into the
     * update table with the rest.
     */
    @DatabaseField(canBeNull = true)
    private String tid;
    /**
     * The constructor does not set the coordinates, so they stay 0.0 unless a caller sets them.
     */
    @DatabaseField(canBeNull = true)
    private double latitude;
    @DatabaseField(canBeNull = true)
    private double longitude;
    @DatabaseField(canBeNull = true)
    private String accountId;
    @DatabaseField(canBeNull = true)
    private String memberId;
    @DatabaseField(canBeNull = true)
    private String babyId;

    /**
     * Accessors for the trace, location and owner fields, which the constructor leaves at null or
     * 0.0.
     */
    public String getTid() { return tid; }
    public void setTid(String tid) { this.tid = tid; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }
    public String getBabyId() { return babyId; }
    public void setBabyId(String babyId) { this.babyId = babyId; }

    /**
     * Every construction calls the location, user, profile and network helpers. This also happens
     * when ORMLite builds an object for a row read from a query, before the stored column values
     * replace these fields.
     */
    public StatisticsAbstractTable() {
        city = LocationUtil.getInstance().getCity();
        province = LocationUtil.getInstance().getProvince();
        curClientVersion = Util.getAppVersionName(BaseApplication.getContext());
        userId = UserInforUtil.getUserId();
        sex = UserInforUtil.getSex();
        userStatus = ProfileUtil.getUserStatus(BaseApplication.getContext());

        // Start and end get the same instant, so a new event has zero duration until setEndtime
        // changes it.
        long time = DateTimeUtil.getCurrentTimestamp();
        setStarttime(time);
        setEndtime(time);

        // Each new event starts with event type 1; the StatisticsUpdateTable copy constructor
        // replaces it with the source row's value.
        eventType = 1;

        // Read from the application context when the object is built, not when the row is written.
        netType = Util.getNetType(BaseApplication.getContext());
    }

    /**
     * Getter method for property <tt>city</tt>.
     *
     * @return property value of city
     */
    public String getCity() {
        return city;
    }

    /**
     * Setter method for property <tt>city</tt>.
     *
     * @param city value to be assigned to property city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Getter method for property <tt>province</tt>.
     *
     * @return property value of province
     */
    public String getProvince() {
        return province;
    }

    /**
     * Setter method for property <tt>province</tt>.
     *
     * @param province value to be assigned to property province
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Getter method for property <tt>curClientVersion</tt>.
     *
     * @return property value of curClientVersion
     */
    public String getCurClientVersion() {
        return curClientVersion;
    }

    /**
     * Setter method for property <tt>curClientVersion</tt>.
     *
     * @param curClientVersion value to be assigned to property curClientVersion
     */
    public void setCurClientVersion(String curClientVersion) {
        this.curClientVersion = curClientVersion;
    }


    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    /**
     * These accessor names use a lower-case "time" while the field is startTime; ordering in
     * getUpdateRecords uses the field name, not the method name.
     */
    public long getStarttime() {
        return startTime;
    }

    public void setStarttime(long starttime) {
        this.startTime = starttime;
    }

    public long getEndtime() {
        return endTime;
    }

    public void setEndtime(long endtime) {
        this.endTime = endtime;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public String getP4() {
        return p4;
    }

    public void setP4(String p4) {
        this.p4 = p4;
    }

    public String getP5() {
        return p5;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    /**
     * The accessor casing differs from the field; the stored column is named userId.
     */
    public int getUserid() {
        return userId;
    }

    public void setUserid(int userid) {
        this.userId = userid;
    }

    public String getP6() {
        return p6;
    }

    public void setP6(String p6) {
        this.p6 = p6;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * logType is the first argument of StatisticsDatabaseHelper.insert and is copied across when a
     * row moves to the staging table.
     */
    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }

}
