/*
 * Carries the outcome of an upload as a Serializable bean. The four-argument constructor fills
 * success, strId, keyMap and shareUrl. The remaining fields are set afterwards through setters.
 */
package com.garritro.lib.model;

import com.garritro.lib.db.table.AlertBoxInfo;

/**
 * Posted when an upload (post with pictures) finished.
 */
public class UploadResultEvent implements java.io.Serializable {
    private boolean success;
    private String strId;
    /**
     * Holds the caller's map reference, and getKeyMap returns that same reference. There is no
     * setter, so only the constructor assigns it.
     */
    private java.util.Map<String, String> keyMap;
    private String shareUrl;
    private long localId;
    private AlertBoxInfo info;
    private String msg;
    private boolean result;

    /** keyMap: local image path to its uploaded url. */
    public UploadResultEvent(boolean success, String strId, java.util.Map<String, String> keyMap, String shareUrl) {
        this.success = success;
        this.strId = strId;
        this.keyMap = keyMap;
        this.shareUrl = shareUrl;
    }

    /**
     * With this constructor keyMap stays null, because nothing else assigns it.
     */
    public UploadResultEvent() {
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public java.util.Map<String, String> getKeyMap() {
        return keyMap;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getLocalId() {
        return localId;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public AlertBoxInfo getInfo() {
        return info;
    }

    public void setInfo(AlertBoxInfo info) {
        this.info = info;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
