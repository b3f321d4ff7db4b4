/*
 * Carries no fields, so receivers can only react to its arrival.
 */
package com.garritro.babyhealth.biz.events;

public class DayLogDialogEvent {


    public DayLogDialogEvent() {

    }
}
