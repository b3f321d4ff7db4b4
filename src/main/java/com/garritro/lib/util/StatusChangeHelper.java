/*
 * Keeps a snapshot of profile, date, location and membership values and, when a screen becomes
 * visible again, reports which of them changed since the last check. onCreate must run first: it
 * records the baseline and enables checking. A listener must also be set, or checkStatus returns
 * false without reading anything. onResume, onHiddenChanged and setUserVisibleHint all lead into
 * checkStatus, which compares live values with the snapshot, refreshes the snapshot and passes
 * seven change flags to the listener.
 */
package com.garritro.lib.util;

import android.content.Context;

public class StatusChangeHelper {

    private static final String TAG = "StatusChangeHelper";

    private Context mContext;

    private boolean mIsViewCreated = false;
    private StatusChangeListener mStatusChangeListener;

    private boolean mIsVip = false;
    /**
     * -1 means no status has been recorded yet; the first status read is adopted without being
     * reported as a change.
     */
    private int mStatus = -1;
    /**
     * Shared with checkDayChangeStatus, so a day change consumed by either method is not reported
     * again by the other.
     */
    private long mCurrentTs = 0;
    private long mPregnancyTs = 0;
    private long mBirthdayTs = 0;
    private int mUserId = 0;
    private String mProvince = null;
    private String mCity = null;
    private String week;

    private String mChildId;

    public StatusChangeHelper(Context context) {
        this.mContext = context;
    }

    private boolean checkStatus() {
        boolean changed = false;
        // Returns false and leaves every snapshot untouched until onCreate has run and a listener
        // is set.
        if (mStatusChangeListener != null && mIsViewCreated) {
            boolean babyChange = false;
            boolean babyDataChange = false;
            int status = UserInforUtil.getIsGestation();
            // 是否孕育状态变更
            if (mStatus == -1) {
                mStatus = status;
            } else if (mStatus != status) {
                mStatus = status;
                babyChange = true;
                babyDataChange = true;
                mPregnancyTs = UserInforUtil.getExpectedDateTimestamp();
                mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
            }

            // 是否孕期孩子变更
            String childId = UserInforUtil.getCurChildId();
            // Null-aware comparison: null to null is no change, while null to an id, or an id to
            // null, is one.
            if((childId == null && mChildId != null) || (childId != null && !childId.equals(mChildId))) {
                babyChange = true;
                mChildId = childId;
                mPregnancyTs = ProfileUtil.getPreBirthday();
                mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
            }

            // Skipped after a baby change because the timestamps were just reloaded. Only the date
            // that fits the current state is compared, by calendar day, so a new time on the same
            // day is not a change.
            if(!babyChange) {
                // 是否宝宝预产期/生日变更
                if (ProfileUtil.isPregnant(mContext)) {
                    long pregnancyTs = ProfileUtil.getPreBirthday();
                    if (!DateTimeUtil.isSameDay(mPregnancyTs, pregnancyTs)) {
                        mPregnancyTs = pregnancyTs;
                        babyDataChange = true;
                    }

                } else {
                    long birthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
                    if (!DateTimeUtil.isSameDay(mBirthdayTs, birthdayTs)) {
                        mBirthdayTs = birthdayTs;
                        babyDataChange = true;
                    }
                }
            }

            // 是否用户变更
            boolean userChange = false;
            int userId = UserInforUtil.getUserId();
            if (mUserId != userId) {
                mUserId = userId;
                userChange = true;
            }

            // 是否日期变更
            boolean dayChange = false;
            long ts = System.currentTimeMillis();
            if (!DateTimeUtil.isSameDay(mCurrentTs, ts)) {
                mCurrentTs = ts;
                dayChange = true;
            }

            // 是否位置变更
            boolean locationChange = false;
            String province = UserInforUtil.getUserProvince();
            String city = UserInforUtil.getUserCity();
            if (!Util.stringEquals(mProvince, province) || !Util.stringEquals(mCity, city)) {
                mProvince = province;
                mCity = city;
                locationChange = true;
            }
            //是否周数变更
            boolean weekChange = false;
            String currentWeek = ProfileUtil.getBabyYunyu();
            if (!currentWeek.equals(week)) {
                week = currentWeek;
                weekChange = true;
            }


            boolean vipChange = false;
            boolean isvip = ProfileUtil.getIsVip(mContext);
            if (isvip != mIsVip) {
                vipChange = true;
                mIsVip = isvip;
            }

            if (mStatusChangeListener != null) {
                mStatusChangeListener.onStatusChange(babyChange, babyDataChange, userChange, dayChange, locationChange, weekChange, vipChange);
            }

            LogUtil.i(TAG, "checkStatus babyStateChange[" + babyChange + "] birthdayChange[" + babyDataChange + "] userChange["
                    + userChange + "] dayChange[" + dayChange + "] locationChange[" + locationChange + "]");
            // weekChange and vipChange reach the listener but are left out of the return value, so
            // a change in only those yields false.
            changed = babyChange || babyDataChange || userChange || dayChange || locationChange;
        }

        return changed;
    }


    /**
     * Checks only the calendar day, without calling the listener, and advances mCurrentTs when the
     * day differs.
     */
    public boolean checkDayChangeStatus() {
        boolean changed = false;
        if(mStatusChangeListener != null && mIsViewCreated){
            // 是否日期变更
            long ts = System.currentTimeMillis();
            if(!DateTimeUtil.isSameDay(mCurrentTs, ts)){
                changed = true;
                mCurrentTs = ts;
            }
        }
        return changed;
    }

    public void onCreate() {
        mIsViewCreated = true;
        mCurrentTs = System.currentTimeMillis();
        mPregnancyTs = ProfileUtil.getPreBirthday();
        mBirthdayTs = UserInforUtil.getBabyBirthdayTimestamp();
        mUserId = UserInforUtil.getUserId();
        mProvince = UserInforUtil.getUserProvince();
        mCity = UserInforUtil.getUserCity();
        week = ProfileUtil.getBabyYunyu();
        mChildId = UserInforUtil.getCurChildId();
        mIsVip = ProfileUtil.getIsVip(mContext);
        mStatus = UserInforUtil.getIsGestation();
    }

    /**
     * Only becoming visible (hidden false) triggers a check; hiding returns false.
     */
    public boolean onHiddenChanged(boolean hidden) {
        LogUtil.i(TAG, "onHiddenChanged hidden[" + hidden + "]");

        if (!hidden) {
            return checkStatus();
        }

        return false;
    }

    public boolean onResume() {
        LogUtil.i(TAG, "onResume");
        return checkStatus();
    }

    public void setStatusChangeListener(StatusChangeListener statusChangeListener) {
        this.mStatusChangeListener = statusChangeListener;
    }

    /**
     * Same rule as onHiddenChanged: a check runs only when the screen becomes visible to the user.
     */
    public boolean setUserVisibleHint(boolean isVisibleToUser) {
        LogUtil.i(TAG, "setUserVisibleHint isVisibleToUser[" + isVisibleToUser + "]");

        if (isVisibleToUser) {
            return checkStatus();
        }

        return false;
    }

    /**
     * Each flag is true when its value differed from the snapshot at this check; babyChange covers
     * a new gestation status or a new current child.
     */
    public interface StatusChangeListener {
        void onStatusChange(boolean babyChange, boolean babyDataChange, boolean userChange, boolean dayChange, boolean locationChange, boolean weekChange, boolean vipChange);
    }
}
