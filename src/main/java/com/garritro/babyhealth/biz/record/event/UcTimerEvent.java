/*
 * Mutable carrier that pairs one UcTimerData with an integer type and an index. The constructor
 * sets all three fields, and each field has a plain getter and setter with no checks on any value.
 */
package com.garritro.babyhealth.biz.record.event;

import com.garritro.babyhealth.api.record.UcTimerData;

/**
 * 定时器事件
 */
public class UcTimerEvent {
    private int type;
    private int index;
    private UcTimerData timerData;

    public UcTimerEvent(int type, int index, UcTimerData timerData) {
        this.type = type;
        this.index = index;
        this.timerData = timerData;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public UcTimerData getTimerData() {
        return timerData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTimerData(UcTimerData timerData) {
        this.timerData = timerData;
    }
}
