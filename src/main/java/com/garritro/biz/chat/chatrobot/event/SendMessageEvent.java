/*
 * Carries a message's text and a send-type code to event-bus subscribers; build it with
 * newInstance, then call post to publish it through EventBusUtil.
 */
package com.garritro.biz.chat.chatrobot.event;

import com.garritro.lib.eventbus.EventBusUtil;

/**
 * 发送消息事件
 */
public class SendMessageEvent {

    private String content;

    private int sendType;

    private SendMessageEvent() {

    }

    public static SendMessageEvent newInstance(String content, int sendType) {
        return new SendMessageEvent(content,sendType);
    }

    public int getSendType() {
        return sendType;
    }

    public String getContent() {
        return content;
    }

    public void post() {
        EventBusUtil.post(this);
    }

    private SendMessageEvent(String content,int sendType) {
        this.content = content;
        this.sendType = sendType;
    }
}
