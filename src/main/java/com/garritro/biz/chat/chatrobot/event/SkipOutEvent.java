/*
 * A field-less event, built by newInstance and published by post through EventBusUtil; subscribers
 * act on its type alone.
 */
package com.garritro.biz.chat.chatrobot.event;

import com.garritro.lib.eventbus.EventBusUtil;

/**
 * 跳出当前AI
 */
public class SkipOutEvent {

    public static SkipOutEvent newInstance() {
        return new SkipOutEvent();
    }

    public void post() {
        EventBusUtil.post(this);
    }
}
