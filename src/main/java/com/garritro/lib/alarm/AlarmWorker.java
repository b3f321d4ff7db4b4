/*
 * Runs one scheduled alarm task under WorkManager by rebuilding an AlarmTaskInfo from the
 * request's input data and calling its onAlarm with the application context. It reads the keys
 * AlarmWorkerUtil writes, preferring the parceled byte array and falling back to JSON.
 */
package com.garritro.lib.alarm;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ParcelableUtil;
import com.garritro.lib.util.Util;

public class AlarmWorker extends Worker {
    private static final String logTag = AlarmWorker.class.getSimpleName();
    private AlarmTaskInfo taskInfo;

    public AlarmWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        LogUtil.i(logTag, "doWork...");

        Data data = getInputData();
        byte[] byteData = data.getByteArray(AlarmWorkerUtil.byteDataKey);
        // An absent or empty byte array means the task was stored as JSON; if neither key holds
        // data, taskInfo keeps whatever setTaskInfo last set, or null.
        if (byteData != null && byteData.length > 0) {
            taskInfo = (AlarmTaskInfo) ParcelableUtil.unmarshall(byteData, data.getString(AlarmWorkerUtil.classNameKey));
        } else {
            String jsonData = data.getString(AlarmWorkerUtil.dataKey);
            if (jsonData != null) {
                taskInfo = Util.parseJson(jsonData, AlarmTaskInfo.class);
            }
        }

        if (taskInfo != null) {
            LogUtil.i(logTag, "doWork " + taskInfo.getType());
            taskInfo.onAlarm(getApplicationContext());
        }
        // Success is returned even when no task was decoded, so WorkManager does not retry this
        // work.
        return Result.success();
    }

    public void setTaskInfo(AlarmTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
