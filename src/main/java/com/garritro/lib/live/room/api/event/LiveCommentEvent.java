/*
 * Event object holding a comment's text, an optional at-info string and two flags, isBuying and
 * isUploadServer. One constructor stores the given text; the other builds the text from the masked
 * nickname and sets isBuying.
 */
package com.garritro.lib.live.room.api.event;

import com.garritro.lib.live.room.util.MessageUtil;

public class LiveCommentEvent {

    /**
     * Stays null until setAtInfo is called, because neither constructor assigns it.
     */
    private String atInfo;

    private String content;

    private boolean isBuying = false;

    private boolean isUploadServer = false;

    public LiveCommentEvent(String content) {
        this.content = content;
    }

    public String getAtInfo() {
        return atInfo;
    }

    public String getContent() {
        return content;
    }

    public boolean isBuying() {
        return isBuying;
    }

    public boolean isUploadServer() {
        return isUploadServer;
    }

    public void setAtInfo(String atInfo) {
        this.atInfo = atInfo;
    }

    public void setBuying(boolean buying) {
        isBuying = buying;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUploadServer(boolean uploadServer) {
        isUploadServer = uploadServer;
    }

    /**
     * Content becomes MessageUtil.getMaskedNickName() followed by a fixed phrase, and
     * isUploadServer keeps its false default.
     */
    public LiveCommentEvent(boolean isBuying) {
        this.content = MessageUtil.getMaskedNickName() + "正在去买";
        this.isBuying = isBuying;
    }
}
