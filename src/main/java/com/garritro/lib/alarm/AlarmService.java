/*
 * Packs an AlarmTaskInfo into broadcast PendingIntents aimed at LocalAlarmReceiver and unpacks it
 * again from a Bundle, storing the task as marshalled bytes plus its class name. When the service
 * is started with such extras, it runs the task's onAlarm at once. For a repeating task it then
 * posts the same extras to ServiceHandler, which ten seconds later adds the task to AlarmUtil's
 * list and schedules it. Destroying the service re-arms every task AlarmUtil holds.
 */
package com.garritro.lib.alarm;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ParcelableUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

public class AlarmService extends Service {

    /**
     * Logcat tag
     */
    public static final String TAG = "AlarmService";

    /**
     * Both keys must be present together, because getTaskFromBundle returns null unless it finds
     * the bytes and a non-empty class name.
     */
    private static final String CLASS_NAME_KEY = "AlarmTaskClassName";
    private static final String TASK_KEY = "AlarmTask";

    /**
     * Created on the first repeating task in onStartCommand and reused after that; it stays null
     * if no repeating task arrives.
     */
    ServiceHandler handler;

    static class ServiceHandler extends Handler {

        static final int WHAT_ALARM = 10;

        /**
         * Holds the application context weakly. If that context has been collected, the message is
         * dropped without scheduling.
         */
        WeakReference<Context> contextRef;

        ServiceHandler(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Super runs first, so any callback or handleMessage work happens before the
            // WHAT_ALARM branch below.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case WHAT_ALARM:
                    try {
                        // A wrong class or bad bytes throws here and is caught below, so a broken
                        // message is logged and skipped.
                        final AlarmTaskInfo task = (AlarmTaskInfo) getTaskFromBundle(msg.getData());
                        LogUtil.i(AlarmService.TAG, "dispatchMessage task[" + task + "]");
                        if (contextRef != null && contextRef.get() != null) {
                            AlarmUtil.addAndSchedule(contextRef.get(), task);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The bundle itself must not be null, since getByteArray is called on it at once. The callers
     * in AlarmService wrap this call in a try that catches Throwable.
     */
    public static Parcelable getTaskFromBundle(Bundle bundle) {
        byte[] bytes = bundle.getByteArray(TASK_KEY);
        String className = bundle.getString(CLASS_NAME_KEY);
        LogUtil.i(TAG, "getParcelableExtra bytes[" + bytes + "] className[" + className + "]");
        if (bytes != null && !TextUtils.isEmpty(className)) {
            return ParcelableUtil.unmarshall(bytes, className);
        }
        return null;
    }

    /**
     * Builds the same action, type, package and component as createAlarmIntent but without extras.
     * PendingIntent matching ignores extras, so for a given type this finds the alarm intent that
     * cancelTask needs to cancel.
     */
    public static PendingIntent createTimeoutIntent(Context context, int type) {
        Intent intent = new Intent(context, LocalAlarmReceiver.class);
        intent.setAction(AlarmUtil.ACTION_TIMEOUT);
        // The task type goes into the MIME type field, which keeps intents of different types
        // distinct. With request code 0 for all of them, type 3 and type 4 still get separate
        // PendingIntents.
        intent.setType(String.valueOf(type));
        intent.setPackage(context.getPackageName());
        Context appContext = context.getApplicationContext();
        VdsAgent.onPendingIntentGetBroadcastBefore(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetBroadcastAfter(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        return pendingIntent;
    }

    public static PendingIntent createAlarmIntent(Context context, AlarmTaskInfo task) {
        Intent intent = new Intent(context, LocalAlarmReceiver.class);
        intent.setType(String.valueOf(task.getType()));
        intent.setAction(AlarmUtil.ACTION_TIMEOUT);
        // FLAG_UPDATE_CURRENT below swaps these extras into any existing PendingIntent of the same
        // type, so the newest task for that type wins.
        intent.putExtra(TASK_KEY, ParcelableUtil.marshall(task));
        intent.putExtra(CLASS_NAME_KEY, task.getClass().getName());
        intent.setPackage(context.getPackageName());
        Context appContext = context.getApplicationContext();
        VdsAgent.onPendingIntentGetBroadcastBefore(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetBroadcastAfter(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT, pendingIntent);
        return pendingIntent;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        LogUtil.i(TAG, "onDestroy");
        super.onDestroy();
        AlarmUtil.rescheduleAll(getApplicationContext());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        LogUtil.i(TAG, "onStartCommand intent[" + intent + "] flags[" + flags + "] startId[" + startId + "]");

        if (intent != null) {
            try {
                final AlarmTaskInfo task = (AlarmTaskInfo) getTaskFromBundle(intent.getExtras());
                LogUtil.i(TAG, "onStartCommand task[" + task + "]");
                if (task != null) {
                    task.onAlarm(getApplicationContext());
                    if (task.isRepeat()) {
                        if (handler == null) {
                            handler = new ServiceHandler(getApplicationContext());
                        }
                        Message msg = handler.obtainMessage(ServiceHandler.WHAT_ALARM);
                        msg.setData(intent.getExtras());
                        // Waits 10000 ms before rescheduling; dispatchMessage then decodes the
                        // same extras again.
                        handler.sendMessageDelayed(msg, 10000);
                        LogUtil.i(TAG, "onStartCommand try to reset alarm");
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
