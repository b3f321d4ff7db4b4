/*
 * Daily local reminder that fetches one knowledge item for the user's due date or baby birthday
 * and shows it as a notification. It runs at most once per calendar day, tracked by a stored
 * timestamp of type 3. On a successful fetch it opens the knowledge or audio screen for the item.
 * On request failure, a generic notice opening the splash screen is shown only in the cases marked
 * as eligible.
 */
package com.garritro.babyhealth.biz.push;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.SplashActivity;
import com.garritro.babyhealth.api.knowledge.GetEveryDayTostDays;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.lib.alarm.AlarmTaskInfo;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.NotificationUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;

public class LocalPushKnowledge extends AlarmTaskInfo implements Parcelable {
    private static final String TAG = "LocalPushKnowledge";

    public static final Creator<LocalPushKnowledge> CREATOR = new Creator<LocalPushKnowledge>() {
        @Override
        public LocalPushKnowledge createFromParcel(Parcel in) {
            return new LocalPushKnowledge(in);
        }

        @Override
        public LocalPushKnowledge[] newArray(int size) {
            return new LocalPushKnowledge[size];
        }
    };

    public LocalPushKnowledge() {
        super(3, 12, 0, AlarmManager.INTERVAL_DAY, 10);
    }

    private LocalPushKnowledge(Parcel in) {
        super(in);
    }

    @Override
    public void onAlarm(final Context context) {
        long ts = DateTimeUtil.getCurrentTimestamp();
        // Type 3 is hard-coded here, matching the value passed to the constructor.
        long lastTs = ProfileUtil.getLocalPushTs(context, 3);
        boolean isSameDay = DateTimeUtil.isSameDay(ts, lastTs);
        LogUtil.i(TAG, "timeup isSameDay[" + isSameDay + "]");

        if (!isSameDay) {
            // The day is marked as handled before the request, so a failed or empty fetch is not
            // retried later that day.
            ProfileUtil.setLocalPushTs(context, 3, ts);

            long dueDate = 0;
            int dueDays = 0;
            boolean isPre = ProfileUtil.isPregnant(context);
            boolean isShow = false;
            // Pregnant users always count as eligible and send dueDays 1; when no due date is
            // stored, the baby birthday is used in its place.
            if (isPre) {
                dueDate = ProfileUtil.getPreBirthday();
                if (dueDate <= 0) {
                    dueDate = UserInforUtil.getBabyBirthdayTimestamp();
                }
                isShow = true;
                dueDays = 1;
            } else {
                dueDate = UserInforUtil.getBabyBirthdayTimestamp();
                int born = BabyDateUtil.getBornDays(dueDate);
                // Non-pregnant users are eligible only while the baby is at most 730 days old.
                if (born <= 730) {
                    isShow = true;
                }
            }

            String dueDateStr = "";

            // With no positive date, an empty date string is sent.
            if (dueDate > 0) {
                dueDateStr = APIUtils.getFormattedTimeStamp(dueDate);
            }

            final boolean finalIsShow = isShow;
            new GetEveryDayTostDays(dueDateStr, dueDays).post(new APIBase.ResponseListener<GetEveryDayTostDays.DayKnowledges>() {
                @Override
                public void onSuccess(GetEveryDayTostDays.DayKnowledges data, String url, String cancelUrl, String jsonStr, boolean rspEmpty) {
                    try {
                        // Success needs the rspEmpty flag to be true and a non-empty list; only
                        // the first entry is used, and it must be non-null.
                        boolean isGetKnowledgeSuccess = rspEmpty && data != null && data.getDayKonwledgeList() != null && data.getDayKonwledgeList().size() > 0;
                        GetEveryDayTostDays.DayKnowledge knowledge = null;
                        if(isGetKnowledgeSuccess){
                            knowledge = data.getDayKonwledgeList().get(0);
                            isGetKnowledgeSuccess = knowledge != null;
                        }

                        LogUtil.i(TAG, "timeup isGetKnowledgeSuccess[" + isGetKnowledgeSuccess + "]");
                        if (isGetKnowledgeSuccess) {
                            Class clz = KnowledgePagerActivity.class;
                            Bundle args = new Bundle();
                            args.putInt("id", knowledge.getId());

                            // Type 5 opens the audio screen and sets add_coup to false; every
                            // other type opens the pager with add_coup set to true.
                            boolean isAudio = knowledge.getType() == 5;
                            args.putBoolean("add_coup", !isAudio);
                            if (isAudio) {
                                clz = AudioKnowledgeActivity.class;
                            }

                            args.putInt("type", 1);

                            // The knowledge id is used as the notification id.
                            NotificationUtil.notify(context, clz, null, 0, knowledge.getTitle(), args, knowledge.getId());

                        }

                    } catch (Throwable e) {
                        // Any error while building the notification is logged and dropped, so no
                        // fallback notice is shown for it.
                        LogUtil.e(TAG, "timeup e[" + e + "]");
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    LogUtil.i(TAG, "timeup isShow[" + finalIsShow + "]");
                    // The fallback runs only from onFailure; a successful response without a
                    // usable item shows nothing.
                    if (finalIsShow) {
                        NotificationUtil.notify(context, SplashActivity.class, null, 0, "今日必读知识新鲜发布，快来学习吧", null, -1);

                    }
                }
            });
            // Rewrites the day's timestamp with a fresh time, whatever the request's outcome.
            ProfileUtil.setLocalPushTs(context, 3, DateTimeUtil.getCurrentTimestamp());
        }
    }
}
