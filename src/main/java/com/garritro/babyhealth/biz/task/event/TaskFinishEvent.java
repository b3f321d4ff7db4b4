/*
 * Carries the result of a finished task (a message, an integer code and an optional extra string)
 * and publishes itself through EventBusUtil. The two-argument constructor leaves extra null.
 */
package com.garritro.babyhealth.biz.task.event;

import com.garritro.lib.eventbus.EventBusUtil;

/**
 * 发布任务完成事件
 */
public class TaskFinishEvent {
    private int code;
    private String message;
    private String extra;// 扩展的参数

    public TaskFinishEvent(String message, int code) {
        this(message, code, null);
    }

    public TaskFinishEvent(String message, int code, String extra) {
        this.code = code;
        this.message = message;
        this.extra = extra;
    }

    /**
     * Factory equivalent to the three-argument constructor; pass null for extra to match the short
     * form.
     */
    public static TaskFinishEvent create(String message, int code, String extra) {
        return new TaskFinishEvent(message, code, extra);
    }

    public String getMessage() {
        return message;
    }

    public String getExtra() {
        return extra;
    }

    public int getCode() {
        return code;
    }

    public void post() {
        EventBusUtil.post(this);
    }
}
