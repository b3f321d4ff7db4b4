/*
 * Pairs the response data from one chat request with the text that was sent and its send time, so
 * a receiver can match a reply to its outgoing message. Instances are built through newInstance
 * because both constructors are private, and setters allow any field to be replaced afterward.
 */
package com.garritro.biz.chat.chatrobot.event;

import com.garritro.biz.chat.api.chat.ChatReq;

/**
 * 调用聊天接口的返回
 */
public class ChatResult {

    private ChatReq.ChatResponseData responseData;

    private String sendContent;

    private long sendTime;

    private ChatResult() {

    }

    /**
     * The only way to build an instance from outside the class; arguments are stored as given,
     * with no checks.
     */
    public static ChatResult newInstance(String sendContent, long sendTime, ChatReq.ChatResponseData chatResponseData) {
        return new ChatResult(sendContent, sendTime, chatResponseData);
    }

    public ChatReq.ChatResponseData getResponseData() {
        return responseData;
    }

    public String getSendContent() {
        return sendContent;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setResponseData(ChatReq.ChatResponseData responseData) {
        this.responseData = responseData;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    private ChatResult(String sendContent, long sendTime, ChatReq.ChatResponseData chatResponseData) {
        this.sendContent = sendContent;
        this.sendTime = sendTime;
        this.responseData = chatResponseData;
    }
}
