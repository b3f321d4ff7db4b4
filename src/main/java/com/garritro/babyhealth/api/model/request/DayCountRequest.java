/*
 * Holds a beginDate and an endDate as plain strings, passed through as given.
 */
package com.garritro.babyhealth.api.model.request;

public class DayCountRequest extends BaseRequest {

    private String beginDate;

    private String endDate;

    public DayCountRequest(String beginDate, String endDate) {
        this.beginDate = beginDate;
        this.endDate = endDate;
    }
}
