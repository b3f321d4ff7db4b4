/*
 * Event with no fields; posting an instance is itself the whole signal.
 */
package com.garritro.babyhealth.biz.events;

public class DayLogCheckEvent {

    public DayLogCheckEvent(){

    }
}
