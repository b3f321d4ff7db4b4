/*
 * Mutable carrier of an uploading flag and a list of UcTimerData. The constructor and setTimers
 * store the given list reference directly, so later changes made to that list show through
 * getTimers.
 */
package com.garritro.babyhealth.biz.record.event;

import com.garritro.babyhealth.api.record.UcTimerData;

import java.util.List;

/**
 * 定时器事件
 */
public class UcTimerUploadEvent {
    private boolean uploading;

    private List<UcTimerData> timers;

    public UcTimerUploadEvent(boolean uploading, List<UcTimerData> timers) {
        this.uploading = uploading;
        this.timers = timers;
    }

    public List<UcTimerData> getTimers() {
        return timers;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setTimers(List<UcTimerData> timers) {
        this.timers = timers;
    }
}
