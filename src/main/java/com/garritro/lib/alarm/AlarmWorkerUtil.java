/*
 * Schedules and cancels AlarmTaskInfo work through WorkManager, and does so only when
 * Util.isAfterOreo() is true; otherwise both calls do nothing. Scheduling first cancels all work
 * tagged with the task's type, so a new schedule replaces earlier work of that type. The task is
 * then serialized into Data for AlarmWorker to decode, and it becomes a periodic or a one-time
 * request depending on isRepeat.
 */
package com.garritro.lib.alarm;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ParcelableUtil;
import com.garritro.lib.util.Util;

import java.util.concurrent.TimeUnit;

public class AlarmWorkerUtil {
    private static final String logTag = AlarmWorkerUtil.class.getSimpleName();

    /**
     * These keys are read back by AlarmWorker and must stay identical on both sides.
     */
    public static final String dataKey = "alarm_work_data";
    public static final String byteDataKey = "alarm_work_byte_data";
    public static final String classNameKey = "alarm_work_data_classname";

    public static void scheduleWithDelay(Context context, long delay, AlarmTaskInfo taskInfo) {
        if (Util.isAfterOreo()) {
            cancelAllByTag(context, taskInfo.getType());

            byte[] byteData = ParcelableUtil.marshall(taskInfo);
            Data.Builder builder = new Data.Builder();
            // Parceled bytes are preferred; JSON is stored only when marshalling yields null or
            // zero bytes.
            if (byteData != null && byteData.length > 0) {
                builder.putByteArray(byteDataKey, byteData);
            } else {
                builder.putString(dataKey, Util.getJson(taskInfo));
            }
            // The class name is always written so AlarmWorker can unmarshall into the concrete
            // task subclass.
            builder.putString(classNameKey, taskInfo.getClass().getName());
            Data data = builder.build();

            // Delay and interval are in milliseconds. Both request kinds get the type tag
            // that cancelAllByTag matches. WorkManager raises periodic intervals below its minimum
            // to that minimum.
            WorkRequest workRequest = taskInfo.isRepeat() ? new PeriodicWorkRequest.Builder(AlarmWorker.class, taskInfo.getInterval(), TimeUnit.MILLISECONDS)
                    .addTag(String.valueOf(taskInfo.getType()))
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .build() : new OneTimeWorkRequest.Builder(AlarmWorker.class)
                    .addTag(String.valueOf(taskInfo.getType()))
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .build();

            LogUtil.i(logTag, "start " + taskInfo.getType() + ", delay : " + delay + ", interval : " + taskInfo.getInterval());

            WorkManager workManager = WorkManager.getInstance(context);
            // Enqueue failures are printed and swallowed, so callers get no signal that scheduling
            // failed.
            try {
                workManager.enqueue(workRequest);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void schedule(Context context, AlarmTaskInfo taskInfo) {
        // The task's own countdown is used as the initial delay, in milliseconds.
        scheduleWithDelay(context, taskInfo.getCountDown(), taskInfo);
    }

    /**
     * The int type becomes the string tag used at scheduling, so type 3 cancels all work tagged
     * "3".
     */
    public static void cancelAllByTag(Context context, int type) {
        if (Util.isAfterOreo()) {
            LogUtil.i(logTag, "stop cancelAllWorkByTag " + type);
            WorkManager workManager = WorkManager.getInstance(context);
            workManager.cancelAllWorkByTag(String.valueOf(type));
        }
    }
}
