/*
 * Event object carrying whether a child was added, read through isAdded.
 */
package com.garritro.babyhealth.biz.mine.events;

public class AddChildEvent {
    private boolean added;

    public AddChildEvent(boolean added) {
        this.added = added;
    }

    public boolean isAdded() {
        return added;
    }
}
