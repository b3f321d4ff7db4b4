package com.garritro.babyhealth.biz.events;

/**
 * Asks the record screen to scroll to a record group: the date (as shown in the record list) and
 * the group's position.
 */
public class EventLocateRecord {

    private final String dateString;
    private final int position;

    public EventLocateRecord(String dateString, int position) {
        this.dateString = dateString;
        this.position = position;
    }

    public String getDateString() {
        return dateString;
    }

    public int getPosition() {
        return position;
    }
}
