/*
 * Event with no fields; receivers react only to its arrival.
 */
package com.garritro.babyhealth.biz.events;

public class RecordInduceEvent {
    public RecordInduceEvent(){

    }

}
