/*
 * Service that keeps a lecture running as a foreground notification. Each start reads a lecture
 * from the "content" extra. If the intent has no "status" extra and a lecture is present, it
 * builds a notification from the title and lecturer and calls startForeground, using the lecture
 * id as the notification id. An intent that carries "status" makes it call stopSelf for that start
 * id. onDestroy removes the foreground notification.
 */
package com.garritro.babyhealth.biz.lecture;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.musicplayer.PlayerNotificationUtil;
import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 听课时以前台通知保持后台运行，收到带 status 的 intent 时停止
 */
public class LectureBackgroundService extends Service {

    public static final String STATUS_KEY = "lecture_bg_status";
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING= 1;
    public static final int STATUS_PAUSED = 2;
    public static final int STATUS_IDLE = 3;

    /**
     * Replaced on every start with a non-null intent, and set to null when that intent has no
     * "content" extra.
     */
    private Detail.Lecture lecture;

    /**
     * stopService ends the service directly; the extras on this intent are not passed to
     * onStartCommand.
     */
    public static void stop(Context context) {
        if (context != null) {
            Intent bgIntent = new Intent(context, LectureBackgroundService.class);
            bgIntent.putExtra("status", STATUS_STOPPED);
            context.stopService(bgIntent);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debug("LectureBackgroundService onCreate");

    }

    @Override
    public void onDestroy() {
        // The true argument removes the notification along with the foreground state.
        stopForeground(true);
        super.onDestroy();
        LogUtil.debug("LectureBackgroundService onDestroy");
    }

    @Override
    public int onStartCommand(Intent paramIntent, int paramInt1, int paramInt2) {
        VdsAgent.onServiceStartCommand(this, paramIntent, paramInt1, paramInt2);
        boolean isStop = false;
        if (paramIntent != null) {
            // A null intent keeps the lecture from the previous start.
            lecture = (Detail.Lecture) paramIntent.getSerializableExtra("content");
            // Only the presence of the "status" extra is checked; its value is not read.
            isStop = paramIntent.hasExtra("status");
        }
        int result = super.onStartCommand(paramIntent, paramInt1, paramInt2);
        LogUtil.debug("LectureBackgroundService onStartCommand startId : " + paramInt2 + ", flags : " + paramInt1 + ", isStopService : " + isStop);
        if (!isStop) {
            if (lecture != null) {
                Notification notification = PlayerNotificationUtil.buildNotification(this, new Intent(), lecture.getTitle(), lecture.getLecturer());
                int realId = lecture.getId();
                // The lecture id doubles as the notification id, so the notification is tied to
                // the current lecture.
                startForeground(realId, notification);
            }
        } else {
            // stopSelf with a start id stops the service only if this is the most recent start
            // request.
            stopSelf(paramInt2);
        }
        return result;
    }
}
