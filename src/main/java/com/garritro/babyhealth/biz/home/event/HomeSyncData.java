/*
 * Carries one batch of DyBaseData items with a sync timestamp and a refresh flag. All three fields
 * can be changed through setters, so any holder of the object can alter what later readers see.
 */
package com.garritro.babyhealth.biz.home.event;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

import java.util.List;

public class HomeSyncData {

    private long syncTime;

    private boolean refresh;

    private List<DyBaseData> data;

    public HomeSyncData(long syncTime,boolean refresh,List<DyBaseData> data) {
        this.syncTime = syncTime;
        this.refresh = refresh;
        // The list reference is kept as passed, so later changes to the caller's list show through
        // getData.
        this.data = data;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public List<DyBaseData> getData() {
        return data;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setData(List<DyBaseData> data) {
        this.data = data;
    }
}
