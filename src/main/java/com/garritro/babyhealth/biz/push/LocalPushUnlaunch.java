/*
 * Daily 21:30 alarm aimed at users who have not opened the app. It counts the days since the last
 * open and acts only on day 4, 8 or 16, once per day. It then asks the server for push content
 * through LocalPush. Each returned item is shown through ComponentModelUtil.handlePushType. An
 * unsuccessful or empty reply, or onFailure, falls back to a fixed local message chosen by the day
 * count.
 */
package com.garritro.babyhealth.biz.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.SplashActivity;
import com.garritro.babyhealth.api.home.LocalPush;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

public class LocalPushUnlaunch extends AlarmTaskInfo implements Parcelable {

    private static final String TAG = "LocalPushUnlaunch";

    public LocalPushUnlaunch() {
        // 设置每天晚上9:30点执行
        super(LocalPushUtil.TYPE_UNLAUNCH, 21, 30, LocalPushUtil.DAY_MILLIS,
                LocalPushUtil.PUSH_PRIORITY);
    }

    private LocalPushUnlaunch(Parcel in) {
        super(in);
    }

    /**
     * Logs a statistics event tagged with the day, then picks the text: days 4 and 8 have their
     * own messages, and any other day, which from onAlarm can only be 16, gets the default one.
     */
    private void showFallbackNotification(Context context, long day, int babyMonth) {
        StatisticsUtil.onEvent(context, "push", "本地push-api失败-" + day);
        String message = "两周不见，我想代表世界跟你谈谈养育之道";
        if (4 == day) {
            message = "一大波怀孕育儿知识来袭，你准备好了吗？";
        } else if (8 == day) {
            message = "妈妈们分享了很多育儿经验，不要错过啦！";
        }
        NotificationUtil.notify(context, SplashActivity.class, null, 0, message, null, -1);
    }

    @Override
    public void onAlarm(Context context) {
        long now = DateTimeUtil.getCurrentTimestamp();
        long day = DateTimeUtil.getDiffDay(now, ProfileUtil.getOpenAppTs(context));
        boolean isSameDay = DateTimeUtil.isSameDay(now,
                ProfileUtil.getLocalPushTs(context, LocalPushUtil.TYPE_UNLAUNCH));
        LogUtil.i(TAG, "timeup day[" + day + "] isSameDay[" + isSameDay + "]");
        if ((4 == day || 8 == day || 16 == day) && !isSameDay) {
            // Stored before the request is sent, so a later fire the same day sends no second
            // request or fallback, whether this request is still pending or has failed.
            ProfileUtil.setLocalPushTs(context, LocalPushUtil.TYPE_UNLAUNCH, now);
            final int babyMonth = BabyDateUtil.getBabyMonth();
            // The request gets day minus one: 3, 7 or 15 for days 4, 8 and 16.
            LocalPush localPush = new LocalPush((int) (day - 1), babyMonth);
            localPush.post(new APIBase.ResponseListener<LocalPush.LocalPushResponseData>() {

                @Override
                public void onFailureWithException(String request, Exception ex) {
                    // Only reports the error; this path shows no fallback notification.
                    ResponseErrorNotifier.notifyError(this, request, ex);
                }

                @Override
                public void onSuccess(LocalPush.LocalPushResponseData data, String url, String jsonData, String crc, boolean success) {
                    // Falls back to the local message if the reply is flagged unsuccessful,
                    // carries no data, or has a list count of zero or less.
                    if (!success
                            || data == null
                            || Util.getCount(data.getLs()) <= 0) {
                        showFallbackNotification(context, day, babyMonth);
                    } else {
                        StatisticsUtil.onEvent(context, "push", "本地push-api成功-" + day);
                        for (LocalPush.LocalPushInfo ls : data.getLs()) {
                            // Each returned item is passed on with the app name and the
                            // "local_push" tag, so several items can each produce a push.
                            ComponentModelUtil.handlePushType(context, ls.getType(), ls.getTourl(), context.getResources().getString(R.string.app_name),
                                    ls.getTitle(), 0, ls.getImg(), true,
                                    "local_push");
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    showFallbackNotification(context, day, babyMonth);
                }
            });
        }
    }

    public static final Parcelable.Creator<LocalPushUnlaunch> CREATOR = new Parcelable.Creator<LocalPushUnlaunch>() {

        @Override
        public LocalPushUnlaunch createFromParcel(Parcel source) {
            return new LocalPushUnlaunch(source);
        }

        @Override
        public LocalPushUnlaunch[] newArray(int size) {
            return new LocalPushUnlaunch[size];
        }

    };
}
