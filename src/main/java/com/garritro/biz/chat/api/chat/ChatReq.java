package com.garritro.biz.chat.api.chat;

/**
 * Sends a question to the chat robot and reads its answer.
 */
public class ChatReq extends com.garritro.lib.api.APIBaseRequest<ChatReq.ChatResponseData> implements java.io.Serializable {

    @Override
    public String getUrl() {
        return com.garritro.lib.api.APIConfig.BASE + "/chatrobot/chat";
    }

    public static class ChatResponseData extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
    }
}
