/*
 * Adds no fields to DynBroadcastInfo; it only labels the parent's toString output as an event.
 */
package com.garritro.lib.eventbus.event;

import com.garritro.lib.ui.dyn.model.DynBroadcastInfo;

/**
 * 动态广播消息event
 */

public class DynBroadcastEvent extends DynBroadcastInfo {
    @Override
    public String toString() {
        return "[DynBroadcastEvent [" + super.toString()   + "]]";
    }
}
