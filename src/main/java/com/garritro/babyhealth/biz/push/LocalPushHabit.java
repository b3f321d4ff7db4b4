/*
 * Daily local reminder that sends a habit-building tip during the first six days after the app's
 * first run. It uses the pregnancy or baby tip set depending on profile state. It fires only when
 * the app was not opened today and no push of this type was recorded today. The day count picks
 * the tip, the target screen, and for later days a record type passed to that screen.
 */
package com.garritro.babyhealth.biz.push;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.SplashActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.babyhealth.biz.task.TaskListActivity;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

public class LocalPushHabit extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushHabit";

    public static final Creator<LocalPushHabit> CREATOR = new Creator<LocalPushHabit>() {
        @Override
        public LocalPushHabit createFromParcel(Parcel in) {
            return new LocalPushHabit(in);
        }

        @Override
        public LocalPushHabit[] newArray(int size) {
            return new LocalPushHabit[size];
        }
    };

    /**
     * Indexed by day minus 1, so day 1 uses the first entry and day 6 the last; both arrays hold
     * six entries.
     */
    private static final String[] pregnancyTips = new String[]{"首页怀孕知识都是为你定制哒，快看看", "别的孕妈妈都完成这些任务啦，抓紧哦",
            "昨天忘了吃叶酸今天又忘？记录一下最放心", "据说每天坚持记录胎动的准麻麻都不是一般人", "居然胖了30斤，现在开始检测体重还不晚",
            "产检结果，新生儿用品，随手记录告别孕傻"};
    private static final String[] babyTips = new String[]{"首页育儿知识都是为你定制哒，快看看", "别的宝妈都完成这些任务啦，抓紧哦",
            "宝宝晚上没折腾？这么少见当然记一下", "据说每天坚持记录宝宝便便的麻麻都不是一般人", "昨南瓜过敏今天还吃？做好记录不坑娃",
            "宝宝又长高1公分，记下来让宝爸夸我"};

    public LocalPushHabit() {
        // The interval is AlarmManager.INTERVAL_DAY, so the alarm repeats daily.
        super(1, 20, 30, AlarmManager.INTERVAL_DAY, 10);
    }

    private LocalPushHabit(Parcel in) {
        super(in);
    }

    @Override
    public void onAlarm(Context context) {
        long ts = DateTimeUtil.getCurrentTimestamp();
        long lastTs = ProfileUtil.getLocalPushTs(context, getType());
        boolean isSameDay = DateTimeUtil.isSameDay(ts, lastTs);
        int day = (int) DateTimeUtil.getDiffDay(ts, ProfileUtil.getFirstRunTime(context));
        LogUtil.i(TAG, "timeup isSameDay[" + isSameDay + "] useDay[" + day + "]");

        // Opening the app on the current day suppresses the reminder entirely, and the push
        // timestamp is not updated.
        if (!DateTimeUtil.isSameDay(ProfileUtil.getOpenAppTs(context), ts)) {
            // day comes from the difference to the first-run time, so only days 1 to 6 qualify;
            // day 0 and later days do nothing.
            if (!isSameDay && day > 0 && day <= pregnancyTips.length) {
                String[] tips;
                boolean isPregnant = ProfileUtil.isPregnant(BaseApplication.getContext());
                if (isPregnant) {
                    tips = pregnancyTips;
                } else {
                    tips = babyTips;
                }

                Class cls;
                Bundle bundle = null;
                // Day 1 only records the timestamp and shows nothing, because of the day != 1
                // check below.
                if (day == 1) {
                    cls = SplashActivity.class;
                } else if (day == 2) {
                    cls = TaskListActivity.class;
                } else {
                    cls = AddRecordActivity.class;
                    bundle = new Bundle();
                    // Indexed by day minus 3 for days 3 to 6. For example, day 4 while pregnant
                    // passes type 52 and shows tip index 3.
                    int[] pregnancySettings = {51, 52, 50, 53};
                    int[] babySettings = {6, 5, 4, 7};
                    bundle.putInt("type", isPregnant ? pregnancySettings[day - 3] : babySettings[
                            day - 3]);
                    bundle.putBoolean("is_from_record_tab", false);
                }

                if (day != 1) {
                    NotificationUtil.notify(context, cls, null, 0, tips[day - 1], bundle, -1);

                }
                ProfileUtil.setLocalPushTs(context, getType(), ts);
            }
        }
    }
}
