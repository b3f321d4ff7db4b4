/*
 * A field-less BaseEvent, created with newInstance and published with postEvent.
 */
package com.garritro.lib.eventbus.event;

/**
 * H5商品状态event
 */

public class H5GoodsStatusEvent extends BaseEvent {
    public static H5GoodsStatusEvent newInstance() {
        return new H5GoodsStatusEvent();
    }
}
