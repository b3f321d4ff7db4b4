/*
 * Bundles the reply data from a message-send request with the text and time of the message that
 * was sent, so the receiver can pair the reply with its outgoing message. Instances come from
 * newInstance because both constructors are private. The reply is read through getChatResult, and
 * each of the three fields has a setter for later replacement.
 */
package com.garritro.biz.chat.chatrobot.model;

import com.garritro.biz.chat.api.chat.ChatMsgSendReq;

/**
 * 调用聊天接口的返回
 */
public class ChatResult {

    private ChatMsgSendReq.ChatResponseData mChatResult;

    private String mSendContent;

    private long mSendTime;

    private ChatResult() {

    }

    public static ChatResult newInstance(String sendContent, long sendTime, ChatMsgSendReq.ChatResponseData chatResponseData) {
        return new ChatResult(sendContent, sendTime, chatResponseData);
    }

    public ChatMsgSendReq.ChatResponseData getChatResult() {
        return mChatResult;
    }

    public String getSendContent() {
        return mSendContent;
    }

    public long getSendTime() {
        return mSendTime;
    }

    public void setChatResult(ChatMsgSendReq.ChatResponseData chatResult) {
        this.mChatResult = chatResult;
    }

    public void setSendContent(String sendContent) {
        this.mSendContent = sendContent;
    }

    public void setSendTime(long sendTime) {
        this.mSendTime = sendTime;
    }

    private ChatResult(String sendContent, long sendTime, ChatMsgSendReq.ChatResponseData chatResponseData) {
        this.mSendContent = sendContent;
        this.mSendTime = sendTime;
        this.mChatResult = chatResponseData;
    }
}
