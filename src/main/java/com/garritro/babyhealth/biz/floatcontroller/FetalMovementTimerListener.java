/*
 * Callbacks for a fetal movement timer: remaining time on each tick, finish, count and time text,
 * and the creation or update of its day log record.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import com.garritro.babyhealth.api.babylog.GetDayLog;

/**
 * Listener for fetal movement timer updates.
 */
public interface FetalMovementTimerListener {

    void onTick(long millisUntilFinished);

    void onFinish();

    void updateCountAndTimeInfo(String info, int timeLeft);

    void onRecordStarted(GetDayLog.DayLog dayLog);

    void onRecordUpdated(GetDayLog.DayLog dayLog);
}
