/*
 * Event with a public mutable removed flag that starts out false.
 */
package com.garritro.babyhealth.biz.mine.events;

public class RemoveHotTabEvent {

    public boolean removed = false;

    public RemoveHotTabEvent() {

    }
}
