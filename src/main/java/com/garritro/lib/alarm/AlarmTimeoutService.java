/*
 * Runs an AlarmTaskInfo when its timeout is delivered, on a WeakHandler that this service creates
 * in onCreate and clears in onDestroy. After running the task, it records a debug statistic when
 * the alarm turned the screen on. It also re-adds and reschedules repeating tasks through
 * AlarmUtil.
 */
package com.garritro.lib.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WeakHandler;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Timeouts reach this service through onHandleWork, or through onStartCommand on Android O and up,
 * where it does not hand the intent to onHandleWork. Either path posts MSG_TIMEOUT once with the
 * intent extras, and the task is decoded and run in handleMessages.
 */
public class AlarmTimeoutService extends JobIntentService implements WeakHandler.MessageListener {

    private static final String TAG = "AlarmService_timeOut";

    private static final int MSG_TIMEOUT = 1;

    private WeakHandler handler;

    public static void enqueueTimeout(Context context, Intent intent, int type) {
        LogUtil.i(TAG, "enqueueWork");
        // All work for this service shares job id 100001, so JobIntentService handles the queued
        // intents one at a time.
        JobIntentService.enqueueWork(context, AlarmTimeoutService.class, 100001, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        LogUtil.i(TAG, "onHandleWork");
        // The handler exists only between onCreate and onDestroy, and any work arriving outside
        // that window is dropped.
        if (intent == null || handler == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(MSG_TIMEOUT, intent.getExtras()));
    }

    @Override
    public void handleMessages(Message msg) {
        switch (msg.what) {
            case MSG_TIMEOUT:
                // A null or non-Bundle obj fails instanceof, and the message is ignored.
                if (msg.obj instanceof Bundle) {
                    final AlarmTaskInfo task = (AlarmTaskInfo) AlarmService.getTaskFromBundle((Bundle) msg.obj);
                    if (task != null) {
                        LogUtil.i(TAG, "handleMessages task[" + task + "], type[" + task.getType() + "]");

                        Context appContext = getApplicationContext();
                        // Screen state and the show-message setting are read before onAlarm, so
                        // the later comparison reflects what onAlarm changed.
                        boolean lightOn = ScreenUtil.isScreenOn(appContext);
                        boolean shouldShowMessage = ProfileUtil.isShowMessage(appContext);
                        task.onAlarm(getApplicationContext());

                        // 记录闹钟触发时点亮了屏幕的情况
                        boolean lightOn2 = ScreenUtil.isScreenOn(appContext);
                        // Logged only when showing messages is off, the screen was off before
                        // onAlarm and on after it; the event carries the task type and the current
                        // time.
                        if (!shouldShowMessage && !lightOn && lightOn2) {
                            StatisticsUtil.onOurEvent(appContext, StatisticsUtil.LOG_TYPE_DEBUG, "alarm_timeout", String.valueOf(task.getType()), String.valueOf(System.currentTimeMillis()));
                        }

                        if (task.isRepeat()) {
                            LogUtil.i(TAG, "handleMessages startRepeat task[" + task + "]");
                            AlarmUtil.addAndSchedule(getApplicationContext(), task);
                        }
                    } else {
                        LogUtil.i(TAG, "handleMessages task null");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
        // The service registers itself as the listener that receives handleMessages.
        handler = new WeakHandler(getApplicationContext(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing the listener and removing every pending message stops a queued timeout from
            // running once the service is gone.
            handler.setListener(null);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // Super runs first, so JobIntentService's own start handling is done before the O-and-up
        // post below.
        int ret = super.onStartCommand(intent, flags, startId);
        // Below O, super.onStartCommand already queues the intent for onHandleWork.
        if (intent != null && handler != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            handler.sendMessage(handler.obtainMessage(MSG_TIMEOUT, intent.getExtras()));
        }
        LogUtil.i(TAG, "onStartCommand");
        return ret;
    }
}
