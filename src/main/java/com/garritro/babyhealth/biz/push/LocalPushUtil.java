/*
 * Holds the push type ids and shared constants for the alarm tasks in this package, plus helpers
 * that schedule, cancel and show them. startPushService registers the six daily tasks in one pass.
 * Record timeouts are started per record through scheduleRecordTimeout and stopped with
 * cancelPush, both keyed on RECORD_TIMEOUT_BASE_ID plus the record type.
 */
package com.garritro.babyhealth.biz.push;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.lib.alarm.AlarmUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

/**
 * 本地推送工具类
 */
public class LocalPushUtil {

    private static final String TAG = "LocalPushUtil";

    // 常用推送
    public static final int TYPE_HABIT = 1;

    // 4,8,16天未启动推送
    public static final int TYPE_UNLAUNCH = 2;

    public static final int TYPE_RESERVED_3 = 3;

    // 切换生育状态
    public static final int TYPE_SWITCH_STATUS = 4;

    // 接种、产检提醒
    public static final int TYPE_REMIND = 5;

    // 签到提醒
    public static final int TYPE_SIGN = 6;

    // 生育切换
    public static final int TYPE_PREGNANCY_TO_BABY = 7;

    // 记录超时提醒id起始值
    public static final int RECORD_TIMEOUT_BASE_ID = 100;

    public static final int TYPE_RESERVED_101 = 101;

    public static final int TYPE_RESERVED_106 = TYPE_RESERVED_101 + 5;

    public static final int PUSH_PRIORITY = 10;

    /**
     * 86,400,000 ms, passed by the daily tasks as their repeat interval.
     */
    public static final long DAY_MILLIS = 24l * 60 * 60 * 1000;

    public static void cancelPush(Context context, int recordType, int userId) {
        // Cancels by the same id LocalPushRecordTimeout computes, so a pending timeout for this
        // record type is removed whichever user started it.
        AlarmUtil.cancelTask(context, RECORD_TIMEOUT_BASE_ID + recordType);
    }

    @Insert(target = InitUtil.class)
    public static void startPushService(Application application) {
        // An exception stops the registrations that come after it, but it is caught here, so
        // startup continues.
        try {
            LogUtil.i(TAG, "startPushService");
            // 常用推送
            AlarmUtil.addAndSchedule(application, new LocalPushHabit());

            // 4,8,16天未启动推送
            AlarmUtil.addAndSchedule(application, new LocalPushUnlaunch());

            // 状态切换提醒
            AlarmUtil.addAndSchedule(application, new LocalPushSwitchStatus());

            // 接种、产检提醒
            AlarmUtil.addAndSchedule(application, new LocalPushRemind());

            // 签到提醒
            AlarmUtil.addAndSchedule(application, new LocalPushSign());

            // 生育切换
            AlarmUtil.addAndSchedule(application, new LocalPushPregnancyToBaby());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showRecordTimeoutNotification(Context context, int userId, int recordType, String content) {
        try {
            // Type 1000 is dropped unless the "is_show_nurse" flag has been saved.
            if (recordType == 1000
                    && !ProfileUtil.isKeyFlagSaved("is_show_nurse")) {
                return;
            }

            // For the signed-in user, a tap opens AddRecordActivity with the record type under
            // "timeoutPush"; for any other user id, it opens MainActivity with "Action" set to
            // true.
            boolean isSelf = ProfileUtil.getUserId(context) == userId;
            Intent intent = new Intent();
            intent.setClass(context, isSelf ? AddRecordActivity.class : MainActivity.class);
            if (isSelf) {
                intent.putExtra("timeoutPush", recordType);
            } else {
                intent.putExtra("Action", true);
            }
            NotificationUtil.notify(context, intent, 0, context.getString(R.string.app_name), content, -1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The countdown id is RECORD_TIMEOUT_BASE_ID plus recordType, for example 1100 for type 1000,
     * which matches the id cancelPush uses.
     */
    public static void scheduleRecordTimeout(Context context, int recordType, int userId) {
        // The scheduler gets the application context rather than the caller's; the task fires after its countdown.
        AlarmUtil.startCountDown(context.getApplicationContext(), new LocalPushRecordTimeout(recordType, userId));
    }
}
