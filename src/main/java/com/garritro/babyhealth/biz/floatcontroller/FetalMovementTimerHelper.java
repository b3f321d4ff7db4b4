/*
 * Static dispatch hooks for FetalMovementTimerListener observers covering start, record start,
 * ticks, count and time info, and record updates. Each body is empty, so none of them calls the
 * observer or reads its arguments.
 */
package com.garritro.babyhealth.biz.floatcontroller;

import com.garritro.babyhealth.api.babylog.GetDayLog;

/**
 * Empty default handlers for {@link FetalMovementTimerListener}.
 */
public final class FetalMovementTimerHelper {

    public static void dispatchStart(FetalMovementTimerListener observer) {
    }

    public static void dispatchRecordStarted(FetalMovementTimerListener observer, GetDayLog.DayLog dayLog) {
    }

    public static void dispatchTick(FetalMovementTimerListener observer, long millisUntilFinished) {
    }

    public static void dispatchCountAndTimeInfo(FetalMovementTimerListener observer, String countInfo, int timeResId) {
    }

    public static void dispatchRecordUpdated(FetalMovementTimerListener observer, GetDayLog.DayLog dayLog) {
    }
}
