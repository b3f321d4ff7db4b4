/*
 * Wraps the DayViewData of a tapped calendar cell and publishes it through EventBusUtil.
 * BabyCalendarView creates and posts it only for days that are not in the future.
 */
package com.garritro.babyhealth.biz.task.event;

import com.garritro.babyhealth.biz.task.widget.DayViewData;
import com.garritro.lib.eventbus.EventBusUtil;

public class DayViewClickEvent {
    private DayViewData data;

    private DayViewClickEvent() {
    }

    private DayViewClickEvent(DayViewData data) {
        this.data = data;
    }

    public static DayViewClickEvent create(DayViewData data) {
        return new DayViewClickEvent(data);
    }

    public DayViewData getData() {
        return data;
    }

    public void post() {
        EventBusUtil.post(this);
    }
}
