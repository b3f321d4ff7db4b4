/*
 * Daily 11:00 alarm that reminds the user to check in. It posts a notification opening
 * SignActivity only if no sign push was recorded today and ProfileUtil.getSignRemind returns true.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.biz.virtualmoney.SignActivity;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

public class LocalPushSign extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushSign";

    public static final Parcelable.Creator<LocalPushSign> CREATOR = new Parcelable.Creator<LocalPushSign>() {

        @Override
        public LocalPushSign createFromParcel(Parcel source) {
            return new LocalPushSign(source);
        }

        @Override
        public LocalPushSign[] newArray(int size) {
            return new LocalPushSign[size];
        }
    };

    private LocalPushSign(Parcel in) {
        super(in);
    }

    public LocalPushSign() {
        // 每天早上11:00
        super(LocalPushUtil.TYPE_SIGN, 11, 0, LocalPushUtil.DAY_MILLIS,
                LocalPushUtil.PUSH_PRIORITY);
    }

    @Override
    public void onAlarm(Context context) {
        boolean isSameDay = ConsultDateTimeUtil.isSameDay(ProfileUtil.getLocalPushTs(context, LocalPushUtil.TYPE_SIGN));
        // Read at each fire, so a change to this setting takes effect at the next fire without
        // rescheduling the task.
        boolean isOpenSignRemind = ProfileUtil.getSignRemind();
        LogUtil.i(TAG, "timeup  type [" + LocalPushUtil.TYPE_SIGN + "] isSameDay [" + isSameDay + "]   isOpenSignRemind [" + isOpenSignRemind + "] ");

        if(!isSameDay && isOpenSignRemind) {
            NotificationUtil.notify(context, SignActivity.class, null, 0,
                    "今天记得来育学园，连续签到得园豆噢！", null, -1);
        }

        // Stored even when the reminder is off or was already sent, so a day on which the setting
        // was off still counts as handled.
        ProfileUtil.setLocalPushTs(context, LocalPushUtil.TYPE_SIGN, System.currentTimeMillis());
    }
}
