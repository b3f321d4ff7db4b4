/*
 * Carries a single failure flag that is fixed at construction.
 */
package com.garritro.lib.eventbus.event;

/**
 * H5接口加载失败event
 */

public class H5LoadApiFailEvent {
    private boolean isFail;

    public H5LoadApiFailEvent(boolean isFail) {
        this.isFail = isFail;
    }
}
