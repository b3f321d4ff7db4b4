/*
 * Carries an int refresh status as an event-bus event; the constructor is private, so instances
 * come from newInstance, and the status never changes afterwards.
 */
package com.garritro.babyhealth.biz.virtualmoney.model;

import com.garritro.lib.eventbus.event.BaseEvent;

/**
 *
 * 任务刷新事件
 *
 */
public class TaskRefreshEvent extends BaseEvent {
    private int mStatus;

    private TaskRefreshEvent(int status) {
        super();
        mStatus = status;
    }

    public static TaskRefreshEvent newInstance(int status) {
        return new TaskRefreshEvent(status);
    }

    public int getStatus() {
        return mStatus;
    }
}
