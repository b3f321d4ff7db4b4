/*
 * Event carrying a single week number, stored without range checks.
 */
package com.garritro.babyhealth.biz.events;

public class PrematureDeliveryChangeEvent {

    private int week;

    public PrematureDeliveryChangeEvent(int week){
        this.week = week;
    }

    public int getWeek() {
        return week;
    }
}
