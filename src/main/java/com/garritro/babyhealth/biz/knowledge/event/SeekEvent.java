/*
 * Event object carrying whether a seek drag is in progress; the flag is fixed at construction.
 */
package com.garritro.babyhealth.biz.knowledge.event;

/**
 * 拖动Seek时候发出的Event
 */

public class SeekEvent {
    private boolean seeking;

    public boolean getSeeking() {
        return seeking;
    }

    public SeekEvent(boolean seeking) {
        this.seeking = seeking;
    }
}
