/*
 * Holds the userID for a day-log lookup and, optionally, a daytime string.
 */
package com.garritro.babyhealth.api.model.request;

public class GetDayLogRequest extends BaseRequest {

    private int userID;

    private String daytime;

    /**
     * daytime stays null with this constructor.
     */
    public GetDayLogRequest(int userID) {
        this.userID = userID;
    }

    public GetDayLogRequest(int userID, String daytime) {
        this.userID = userID;
        this.daytime = daytime;
    }
}
