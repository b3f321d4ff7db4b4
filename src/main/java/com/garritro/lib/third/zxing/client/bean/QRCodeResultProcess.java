package com.garritro.lib.third.zxing.client.bean;

/**
 * What to do with a scanned QR code text: copy it, toast it, and hand it to the screen that asked
 * (sid) or to a handler by type, with params.
 */
public class QRCodeResultProcess implements java.io.Serializable {
    private int type;
    private String sid;
    private boolean copy;
    private boolean toast;
    private String params;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public boolean isToast() {
        return toast;
    }

    public void setToast(boolean toast) {
        this.toast = toast;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
