/*
 * Holds one history entry as a type string plus a chat part and a reply part. CHAT_TYPE and
 * REPLY_TYPE are the two named type values, but setType accepts any string and nothing here links
 * the type to which part is non-null.
 */
package com.garritro.biz.chat.chatrobot.model;

/**
 *  消息实体
 */
public class HistoryChatContentBean {

    public static final String CHAT_TYPE = "chat";

    public static final String REPLY_TYPE = "reply";

    private String type;
    private ChatContentBean chatContent;
    private ReplyContentBean replyContent;

    public ChatContentBean getChatContentBean() {
        return chatContent;
    }

    public ReplyContentBean getReplyContent() {
        return replyContent;
    }

    public String getType() {
        return type;
    }

    public void setChatContentBean(ChatContentBean chatContentBean) {
        this.chatContent = chatContentBean;
    }

    public void setReplyContent(ReplyContentBean replyContent) {
        this.replyContent = replyContent;
    }

    public void setType(String type) {
        this.type = type;
    }


}
