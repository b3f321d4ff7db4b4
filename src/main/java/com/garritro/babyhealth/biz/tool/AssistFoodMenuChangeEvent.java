/*
 * Event carrying no data that signals the complementary-food checklist changed. create() returns a
 * new instance.
 */
package com.garritro.babyhealth.biz.tool;

import com.garritro.lib.eventbus.event.BaseEvent;

/**
 * 辅食清单变化
 */
public class AssistFoodMenuChangeEvent extends BaseEvent {
    public static AssistFoodMenuChangeEvent create() {
        return new AssistFoodMenuChangeEvent();
    }
}
