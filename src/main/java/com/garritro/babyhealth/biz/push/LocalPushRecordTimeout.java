/*
 * One-shot countdown alarm that fires when a record session runs too long. The constructor sets
 * the alarm id to recordType plus RECORD_TIMEOUT_BASE_ID and takes the delay from
 * getTimeoutInterval. LocalPushUtil.scheduleRecordTimeout starts the countdown and
 * LocalPushUtil.cancelPush removes it by the same id. On firing, the task picks a message by
 * record type and hands it to LocalPushUtil.showRecordTimeoutNotification.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.util.LogUtil;

public class LocalPushRecordTimeout extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushRecordTimeout";

    public static final Parcelable.Creator<LocalPushRecordTimeout> CREATOR = new Parcelable.Creator<LocalPushRecordTimeout>() {

        @Override
        public LocalPushRecordTimeout createFromParcel(Parcel source) {
            return new LocalPushRecordTimeout(source);
        }

        @Override
        public LocalPushRecordTimeout[] newArray(int size) {
            return new LocalPushRecordTimeout[size];
        }

    };

    /**
     * Selects the delay, the message text and the alarm id, and is parcelled right after the base
     * state.
     */
    int recordType;

    /**
     * Compared with the signed-in user id when the notification is built, to choose which screen a
     * tap opens.
     */
    int userId;

    private LocalPushRecordTimeout(Parcel in) {
        // Fields are read in the same order writeToParcel writes them, after the base state;
        // changing one order without the other corrupts restored tasks.
        super(in);
        recordType = in.readInt();
        userId = in.readInt();
    }

    public LocalPushRecordTimeout(int recordType, int userId) {
        // Example: recordType 6 gives alarm id 106 and a delay of 50,400,000 ms.
        super(recordType + LocalPushUtil.RECORD_TIMEOUT_BASE_ID, getTimeoutInterval(recordType));
        this.recordType = recordType;
        this.userId = userId;
    }

    // 6: 睡眠 14小时, 1000: 喂奶 8小时, 其他: 1小时
    private static long getTimeoutInterval(int recordType) {
        switch (recordType) {
            case 6:
                return 50400000L;
            case 1000:
                return 28800000L;
            default:
                return 3600000L;
        }
    }

    @Override
    public void onAlarm(Context context) {
        // The default text covers every record type other than 6 and 1000.
        String content = "记录哺乳时间已经超过1小时了哦，点击停止";
        switch (recordType) {
            case 6:
                content = "记录睡眠时间已经超过14小时了哦，点击停止";
                break;
            case 1000:
                content = "宝宝这次吃了多少奶，用育学园记录一下吧！";
                break;
            default:
                break;
        }

        LogUtil.i(TAG, "timeup recordType[" + recordType + "]");

        LocalPushUtil.showRecordTimeoutNotification(context, userId, recordType, content);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(recordType);
        dest.writeInt(userId);
    }
}
