package com.garritro.lib.ui.dys.event;

/**
 * Posted to open a live: the room (the live's id) and its live type.
 */
public class OpenLiveEvent implements java.io.Serializable {
    private String roomId;
    private int roomInfo;

    public OpenLiveEvent(String roomId, int roomInfo) {
        this.roomId = roomId;
        this.roomInfo = roomInfo;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomInfo() {
        return roomInfo;
    }
}
