/*
 * Event with no fields, so posting it carries nothing beyond its type.
 */
package com.garritro.babyhealth.biz.mine.events;

public class MineRefreshEvent {

    public MineRefreshEvent() {

    }
}
