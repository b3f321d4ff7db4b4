/*
 * Keeps an in-memory list of alarm tasks and arms them with AlarmManager as exact wake-up alarms
 * whose PendingIntents come from AlarmService. Daily tasks go through scheduleTask, which picks
 * today or tomorrow at the task's hour and minute with an optional random shift. Countdown tasks
 * fire a fixed delay from now. init must run first, since every scheduling call returns early
 * while the AlarmManager is null.
 */
package com.garritro.lib.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 闹钟功能
 */
public class AlarmUtil {

    /**
     * 定时响应用户消息
     */
    public static final String ACTION_TIMEOUT = "com.garritro.lib.alarm.action.timeout";

    /**
     * Logcat tag
     */
    private static final String TAG = "AlarmService";

    /**
     * Copy-on-write, so rescheduleAll and removeTasksByType can iterate while other calls add or
     * remove; duplicates are not filtered out.
     */
    private static CopyOnWriteArrayList<AlarmTaskInfo> tasks = new CopyOnWriteArrayList<>();

    private static void addTask(AlarmTaskInfo task) {
        try {
            tasks.add(task);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static AlarmManager alarmManager;

    public static void init(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The iterator walks a snapshot, so removing inside the loop never throws and every matching
     * entry is removed. Each remove takes the first element equal to the task.
     */
    private static void removeTasksByType(int type) {
        try {
            Iterator<AlarmTaskInfo> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                AlarmTaskInfo task = iterator.next();
                if (task != null) {
                    if (task.getType() == type) {
                        tasks.remove(task);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onAlarmScheduled(Context context, long scheduleInterval, AlarmTaskInfo taskInfo) {
    }

    /**
     * 开启定时任务
     */
    public static void scheduleTask(Context context, AlarmTaskInfo task) {
        LogUtil.i(TAG, "start task[" + task + "] mAlarmManager[" + alarmManager + "]");
        if (alarmManager == null || task == null) {
            return;
        }
        try {
            PendingIntent alarmIntent = AlarmService.createAlarmIntent(context, task);
            try {
                // Cancelling the matching PendingIntent first clears any alarm already set for
                // this task type before the new time is set.
                alarmManager.cancel(alarmIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            long intervalTime = task.getInterval();
            int alarmHour = task.getHour();
            int alarmMinute = task.getMinute();
            boolean isRandom = task.isRandom();
            Calendar calendarCur = Calendar.getInstance(Locale.getDefault());
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // This first pass sets today's time pushed to the upper edge of the random window, so
            // 8:00 with range 30 gives 8:30. A task is kept for today only while even its latest
            // time is still ahead.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), alarmHour,
                    alarmMinute + (isRandom ? task.getRandomRange() : 0), 0);

            // 避免今天已经推过了还再次推送
            long now = DateTimeUtil.getCurrentTimestamp();
            long localPushTs = ProfileUtil.getLocalPushTs(context, task.getType());
            boolean isSameDay = DateTimeUtil.isSameDay(now, localPushTs);
            // Moves to tomorrow if this type already pushed today, as stored by ProfileUtil, or if
            // that upper edge has passed.
            if (isSameDay || calendarCur.after(calendar)) {
                calendar.add(Calendar.DATE, 1);
                LogUtil.i(TAG, "start task type [" + task.getType() + "]  calendar[" + calendar + "] cur[" + calendarCur + "]");
            }

            // nextInt(2 * range) - range gives a shift from -range to range - 1 minutes. Range 30
            // yields -30..29, so 8:00 lands somewhere in 7:30..8:29, and Calendar carries negative
            // minutes into the previous hour.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), alarmHour,
                    alarmMinute + (isRandom ? new Random().nextInt(2 * task.getRandomRange()) - task.getRandomRange() : 0), 0);

            long firstTime;
            // The random shift can land before now, for example 8:05 picked at 8:10. The alarm is
            // then set one minute from now instead of skipping the day.
            if (calendarCur.after(calendar)) {
                firstTime = calendarCur.getTimeInMillis() + 60 * 1000;
            } else {
                firstTime = calendar.getTimeInMillis();
            }
            LogUtil.i(TAG, "start task type [" + task.getType() + "] firstTime[" + DateTimeUtil.formatDefault(firstTime) + "] intervalTime[" + intervalTime + "]");
            // From Android M on, setExactAndAllowWhileIdle lets the alarm fire during Doze idle;
            // older versions use setExact.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, firstTime, alarmIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, firstTime, alarmIntent);
            }
            onAlarmScheduled(context, firstTime - System.currentTimeMillis(), task);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-arms every cached task. Each one goes through scheduleTask again; the list is left as it
     * is.
     */
    public static void rescheduleAll(Context context) {
        try {
            for (AlarmTaskInfo task : tasks) {
                scheduleTask(context, task);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启倒计时
     */
    public static void startCountDown(Context context, AlarmTaskInfo task) {
        LogUtil.i(TAG, "startCountDown task[" + task + "] mAlarmManager[" + alarmManager + "]");
        if (alarmManager == null || task == null) {
            return;
        }
        try {
            PendingIntent alarmIntent = AlarmService.createAlarmIntent(context, task);
            try {
                alarmManager.cancel(alarmIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // The deadline is now plus the countdown in ms, so a countdown of 0 sets the alarm for
            // the current moment.
            long deadline = System.currentTimeMillis() + task.getCountDown();

            LogUtil.i(TAG, "deadline : " + DateTimeUtil.formatDefault(deadline));
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, deadline, alarmIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, deadline, alarmIntent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding before scheduling keeps the task in the list even if scheduleTask returns early, so a
     * later rescheduleAll can still arm it.
     */
    public static void addAndSchedule(Context context, AlarmTaskInfo task) {
        // 添加任务列表
        addTask(task);
        // 根据任务信息启动闹钟
        scheduleTask(context, task);
    }

    /**
     * 取消指定类型的任务
     */
    public static void cancelTask(Context context, int type) {
        // With no AlarmManager nothing happens, not even removal from the list.
        if (alarmManager != null) {
            // 删除缓存对应类型的推送任务
            removeTasksByType(type);

            PendingIntent alarmIntent;
            try {
                // The timeout intent has no extras but matches the alarm intent for the same type,
                // so cancelling it cancels that alarm.
                alarmIntent = AlarmService.createTimeoutIntent(context, type);
                alarmManager.cancel(alarmIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
