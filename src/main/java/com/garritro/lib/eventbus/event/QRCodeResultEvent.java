package com.garritro.lib.eventbus.event;

/**
 * Posted with the text a QR code scan read, for the screen (sid) that asked for it.
 */
public class QRCodeResultEvent implements java.io.Serializable {
    private String sid;
    private String result;

    public QRCodeResultEvent(String sid, String result) {
        this.sid = sid;
        this.result = result;
    }

    public QRCodeResultEvent() {
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
