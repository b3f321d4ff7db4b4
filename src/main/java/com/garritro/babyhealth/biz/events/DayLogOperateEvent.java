/*
 * Event pairing an operation code with the day log it applies to, plus an optional source tag.
 */
package com.garritro.babyhealth.biz.events;

import com.garritro.babyhealth.api.babylog.GetDayLog;

public class DayLogOperateEvent {
    public static final String FROM_BABY_TAB = "from_baby_tab";


    private int operation;

    private GetDayLog.DayLog dayLog;

    /**
     * Null unless setSource is called; FROM_BABY_TAB is the one source value defined here.
     */
    private String source;

    public DayLogOperateEvent(int operation, GetDayLog.DayLog dayLog){
        this.operation = operation;
        this.dayLog = dayLog;
    }

    public String getSource() {
        return source;
    }

    public GetDayLog.DayLog getDayLog() {
        return dayLog;
    }

    public int getOperation() {
        return operation;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
