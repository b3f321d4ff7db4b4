package com.garritro.lib.ui.dys.event;

/**
 * Posted to open a live (id and live type).
 */
public class OpenLiveEvent implements java.io.Serializable {
    private String liveId;
    private int liveType;
    private int roomId;
    private int roomInfo;

    public OpenLiveEvent(String liveId, int liveType) {
        this.liveId = liveId;
        this.liveType = liveType;
    }

    public OpenLiveEvent() {
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getRoomInfo() {
        return roomInfo;
    }
}
