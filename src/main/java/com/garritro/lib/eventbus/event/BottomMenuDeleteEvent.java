package com.garritro.lib.eventbus.event;

/**
 * Posted when an item (a comment) was deleted from its bottom menu.
 */
public class BottomMenuDeleteEvent implements java.io.Serializable {
    private String id;

    public BottomMenuDeleteEvent(String id) {
        this.id = id;
    }

    public BottomMenuDeleteEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
