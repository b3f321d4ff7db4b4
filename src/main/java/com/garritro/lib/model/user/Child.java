/*
 * Stores one child profile as an ORLite-mapped row in the "children" table and derives date-based
 * views from its raw fields. An unset expected date (0) falls back to the birthday in
 * getExpectedDate, and isCorrectionMonth, getCorrectionMonths and isPretermInfant all read the
 * date through that getter. getCorrectionMonths picks between two BabyDateUtil formatters
 * depending on whether the given time has reached the expected date. Two integer flags feed
 * isPrematureOpen, and sex codes 1 and 2 back isBoy and isGirl.
 */
package com.garritro.lib.model.user;

import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "children")
public class Child implements Serializable {

    @DatabaseField
    private String babyIco;
    private String babyBackIco;
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    @DatabaseField
    private String memberId;
    @DatabaseField
    private String memberId2;
    @DatabaseField
    private String babyName;
    @DatabaseField
    private int sex;
    @DatabaseField
    private long birthday;
    @DatabaseField
    private int editBirthTimes;
    @DatabaseField
    private long createAt;
    @DatabaseField
    private int defaultStatus;
    @DatabaseField
    private int gestationStatus;
    @DatabaseField
    private String gestationWeek1;
    @DatabaseField
    private String gestationWeek2;
    @DatabaseField
    private long expectedDate;
    @DatabaseField
    private String fansno;
    @DatabaseField
    private int deliveryType;

    @DatabaseField
    private int prematureOpen; // 早产配置，0--关闭，1--开通
    @DatabaseField
    private int prematureDelivery; // 早产判断，0--正常，1--早产

    /**
     * True when either flag equals 1. With prematureDelivery at 1, setIsPrematureOpen(false) still
     * leaves this returning true.
     */
    public boolean isPrematureOpen() {
        return prematureOpen == 1 || prematureDelivery == 1;
    }

    /**
     * Writes only prematureOpen; prematureDelivery is left untouched.
     */
    public void setIsPrematureOpen(boolean prematureOpen) {
        this.prematureOpen = prematureOpen ? 1 : 0;
    }

    public String getBabyIco() {
        return babyIco;
    }

    public void setBabyIco(String babyIco) {
        this.babyIco = babyIco;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId2() {
        return memberId2;
    }

    public void setMemberId2(String memberId2) {
        this.memberId2 = memberId2;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getEditBirthTimes() {
        return editBirthTimes;
    }

    public void setEditBirthTimes(int editBirthTimes) {
        this.editBirthTimes = editBirthTimes;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getDefaultStatus() {
        return defaultStatus;
    }

    public void setDefaultStatus(int defaultStatus) {
        this.defaultStatus = defaultStatus;
    }

    public int getGestationStatus() {
        return gestationStatus;
    }

    public void setGestationStatus(int gestationStatus) {
        this.gestationStatus = gestationStatus;
    }

    public String getGestationWeek1() {
        return gestationWeek1;
    }

    public void setGestationWeek1(String gestationWeek1) {
        this.gestationWeek1 = gestationWeek1;
    }

    public String getGestationWeek2() {
        return gestationWeek2;
    }

    public void setGestationWeek2(String gestationWeek2) {
        this.gestationWeek2 = gestationWeek2;
    }

    public long getExpectedDate() {
        // A stored 0 counts as unset, and the birthday is returned in its place.
        return expectedDate == 0 ? birthday : expectedDate;
    }

    public void setExpectedDate(long expectedDate) {
        this.expectedDate = expectedDate;
    }

    public String getFansno() {
        return fansno;
    }

    public void setFansno(String fansno) {
        this.fansno = fansno;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getPrematureOpen() {
        return prematureOpen;
    }

    public void setPrematureOpen(int prematureOpen) {
        this.prematureOpen = prematureOpen;
    }

    public int getPrematureDelivery() {
        return prematureDelivery;
    }

    public void setPrematureDelivery(int prematureDelivery) {
        this.prematureDelivery = prematureDelivery;
    }

    public long getSortTimestamp() {
        // Reads the raw expectedDate field rather than getExpectedDate. A gestation record with no
        // expected date therefore sorts by 0, not by its birthday.
        return gestationStatus == 0 ? birthday : expectedDate;
    }

    public boolean isBoy() {
        return sex == 1;
    }

    public boolean isGirl() {
        return sex == 2;
    }

    public String getBabyBackIco() {
        return babyBackIco;
    }

    public void setBabyBackIco(String babyBackIco) {
        this.babyBackIco = babyBackIco;
    }

    public boolean isGestation() {
        return gestationStatus != 0;
    }

    /**
     * Compares against getExpectedDate, so with no expected date this is true from the birthday
     * onward; the comparison is inclusive.
     */
    public boolean isCorrectionMonth(long timestamp) {
        long expectedDate = getExpectedDate();
        return timestamp >= expectedDate;
    }

    public boolean isCorrectionMonth() {
        return isCorrectionMonth(DateTimeUtil.getCurrentTimestamp());
    }

    /**
     * At or after the expected date, the result comes from getCenterBabyBirthday over the span
     * from expected date to timestamp. Before it, the remaining day count is subtracted from 280
     * and passed to getPreMonthsDay. For example, 30 days left passes 250.
     */
    public String getCorrectionMonths(long timestamp) {
        long expectedDate = getExpectedDate();

        if (timestamp >= expectedDate) {
            return BabyDateUtil.getCenterBabyBirthday(expectedDate, timestamp);
        } else {
            // The day difference is narrowed to int with a cast before the subtraction.
            int diffDays = (int) DateTimeUtil.getDiffDay(expectedDate, timestamp);
            return BabyDateUtil.getPreMonthsDay(280 - diffDays);
        }
    }

    public String getCorrectionMonths() {
        return getCorrectionMonths(DateTimeUtil.getCurrentTimestamp());
    }

    /**
     * The expected date falls back to the birthday when unset, which makes both day starts equal
     * and the result false. The first check only confirms that the birth day starts strictly
     * before the expected day.
     */
    public boolean isPretermInfant() {
        // 早产逻辑
        long expectedDate = getExpectedDate();
        long birth = getBirthday();
        long start1 = BabyDateUtil.getDayStartTime(birth);
        long start2 = BabyDateUtil.getDayStartTime(expectedDate);

        if (start1 < start2)  {
            // Each timestamp is floored to a whole day count since the epoch before subtracting,
            // so the difference counts UTC day boundaries. The result is true only above 21: a
            // difference of 22 days returns true, and exactly 21 returns false.
            if ((expectedDate / 86400000 - birth /  86400000) > 3 * 7) {
                return true;
            }
        }
        return false;
    }
}
