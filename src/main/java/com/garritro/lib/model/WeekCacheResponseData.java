package com.garritro.lib.model;

import java.util.List;

/**
 * Cached week data of the pregnancy / baby week views.
 */
public class WeekCacheResponseData extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
    private List<UserWeek> userWeeks;

    public List<UserWeek> getUserWeeks() {
        return userWeeks;
    }

    public void setUserWeeks(List<UserWeek> userWeeks) {
        this.userWeeks = userWeeks;
    }
}
