/*
 * Serializable holder of one conversation item's text and event time. Both are plain fields with
 * no checks, and the event time stays 0 until it is set.
 */
package com.garritro.biz.chat.chatrobot.model;

/**
 * One item of the chat robot's conversation.
 */
public class ChatContentBean implements java.io.Serializable {
    private String content;
    private long eventTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getEventTime() {
        return eventTime;
    }

    public void setEventTime(long eventTime) {
        this.eventTime = eventTime;
    }
}
