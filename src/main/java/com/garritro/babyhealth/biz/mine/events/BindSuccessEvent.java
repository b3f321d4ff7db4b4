/*
 * Event carrying either bind info text or a bound flag; each constructor sets only one, leaving
 * the other null or false.
 */
package com.garritro.babyhealth.biz.mine.events;

public class BindSuccessEvent {

    private String bindInfo;

    private boolean bound;

    public BindSuccessEvent(String bindInfo) {
        this.bindInfo = bindInfo;
    }

    public BindSuccessEvent(boolean bound) {
        this.bound = bound;
    }

    public String getBindInfo() {
        return bindInfo;
    }

    public boolean isBound() {
        return bound;
    }
}
