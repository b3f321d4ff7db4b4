/*
 * Daily 21:45 alarm that prompts a user still marked pregnant after more than 287 days to switch
 * to baby mode. onAlarm filters on pregnancy state, day count and whether the app was launched
 * today. remindBabyBorn then adds a once-per-day guard based on the stored TYPE_SWITCH_STATUS
 * timestamp.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.SplashActivity;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

public class LocalPushSwitchStatus extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushSwitchStatus";

    public static final Parcelable.Creator<LocalPushSwitchStatus> CREATOR = new Parcelable.Creator<LocalPushSwitchStatus>() {

        @Override
        public LocalPushSwitchStatus createFromParcel(Parcel source) {
            return new LocalPushSwitchStatus(source);
        }

        @Override
        public LocalPushSwitchStatus[] newArray(int size) {
            return new LocalPushSwitchStatus[size];
        }

    };

    private LocalPushSwitchStatus(Parcel in) {
        super(in);
    }

    /**
     * Notifies at most once per day; the timestamp is written only after a notification, so days
     * that onAlarm filters out leave it unchanged.
     */
    private void remindBabyBorn(Context context) {
        long timestamp = ProfileUtil.getLocalPushTs(context, LocalPushUtil.TYPE_SWITCH_STATUS);
        if (!ConsultDateTimeUtil.isSameDay(timestamp)) {
            NotificationUtil.notify(context, SplashActivity.class, null, 0, "宝宝出生了？新鲜育儿知识已为您备好啦~", null, -1);
            ProfileUtil.setLocalPushTs(context, LocalPushUtil.TYPE_SWITCH_STATUS, System.currentTimeMillis());
        }
    }

    public LocalPushSwitchStatus() {
        // 每天晚上9:45
        super(LocalPushUtil.TYPE_SWITCH_STATUS, 21, 45,
                LocalPushUtil.DAY_MILLIS, LocalPushUtil.PUSH_PRIORITY);
    }

    @Override
    public void onAlarm(Context context) {
        LogUtil.i(TAG, "timeup");

        // 孕期超过287天且今天未启动时，提醒切换状态
        if (ProfileUtil.isPregnant(context) && BabyDateUtil.getPregnantDays() > 287) {
            // If the app was already launched today, no prompt is sent.
            if (!ProfileUtil.isTodayLaunched()) {
                remindBabyBorn(context);
            }
        }
    }
}
