/*
 * Subclasses publish themselves on the default bus through postEvent.
 */
package com.garritro.lib.eventbus.event;

import com.garritro.lib.eventbus.EventBusUtil;

/**
 * EventBus事件基类
 */
public class BaseEvent {

    /**
     * 发布本次事件
     */
    public void postEvent() {
        EventBusUtil.post(this);
    }
}
