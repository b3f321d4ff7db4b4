/*
 * Daily alarm task, set up for 21:45 with a one-day interval, that may nudge a pregnant user to
 * switch to baby mode. When it fires, it reads the stored push timestamp for
 * TYPE_PREGNANCY_TO_BABY. It posts a notification that opens MainActivity only if that timestamp
 * is not today and BabyDateUtil.isPregnantWeeksIsFourOne returns true.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ConsultDateTimeUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;

public class LocalPushPregnancyToBaby extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushPregnancyToBaby";

    public static final Parcelable.Creator<LocalPushPregnancyToBaby> CREATOR = new Parcelable.Creator<LocalPushPregnancyToBaby>() {

        @Override
        public LocalPushPregnancyToBaby createFromParcel(Parcel source) {
            return new LocalPushPregnancyToBaby(source);
        }

        @Override
        public LocalPushPregnancyToBaby[] newArray(int size) {
            return new LocalPushPregnancyToBaby[size];
        }
    };

    /**
     * Rebuilds the task from a parcel by reading only base-class state, since this class adds no
     * fields of its own.
     */
    private LocalPushPregnancyToBaby(Parcel in) {
        super(in);
    }

    public LocalPushPregnancyToBaby() {
        super(LocalPushUtil.TYPE_PREGNANCY_TO_BABY, 21, 45, LocalPushUtil.DAY_MILLIS, LocalPushUtil.PUSH_PRIORITY);
    }

    @Override
    public void onAlarm(Context context) {
        boolean isSameDay = ConsultDateTimeUtil.isSameDay(ProfileUtil.getLocalPushTs(context, LocalPushUtil.TYPE_PREGNANCY_TO_BABY));

        if(!isSameDay) {
            if(BabyDateUtil.isPregnantWeeksIsFourOne()) {
                NotificationUtil.notify(context, MainActivity.class, null, 0,
                        "生了吗？一键切换育儿，跟千万妈妈一起学习育儿知识吧！", null, -1);
            }
        }

        // Runs on every fire, whether or not a notification went out, so a second fire on the same
        // day finds today's timestamp and stays silent.
        ProfileUtil.setLocalPushTs(context, LocalPushUtil.TYPE_PREGNANCY_TO_BABY, System.currentTimeMillis());
    }
}
