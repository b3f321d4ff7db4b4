/*
 * Sends one line of user text to the chatbot's send endpoint and types the reply as
 * ChatResponseData. That data holds the answer content, a closed flag with its text, and a
 * purchase link. Callers build the request with the text, may replace it through setContent, and
 * read the parsed fields from the response.
 */
package com.garritro.biz.chat.api.chat;

import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class ChatMsgSendReq extends APIBaseRequest<ChatMsgSendReq.ChatResponseData> {

    private String chatContent;

    public ChatMsgSendReq(String chatContent) {
        this.chatContent = chatContent;
    }

    /**
     * Data-only holder: each field stays null or false until its setter is called.
     */
    public static class ChatResponseData extends BaseResponseData {

        private HyperlinkBean buyVip;

        private boolean closed;

        private String closedText;

        private ReplyContentBean replyContent;

        public HyperlinkBean getBuyVip() {
            return buyVip;
        }

        public String getClosedText() {
            return closedText;
        }

        public ReplyContentBean getReplyContent() {
            return replyContent;
        }

        public boolean isClosed() {
            return closed;
        }

        public void setBuyVip(HyperlinkBean buyVip) {
            this.buyVip = buyVip;
        }

        public void setClosed(boolean closed) {
            this.closed = closed;
        }

        public void setClosedText(String closedText) {
            this.closedText = closedText;
        }

        public void setReplyContent(ReplyContentBean replyContent) {
            this.replyContent = replyContent;
        }
    }

    /**
     * The accessor names say content while the field is chatContent; both refer to the string
     * given to the constructor.
     */
    public String getContent() {
        return chatContent;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHATROBOT_CHAT_SEND_URL;
    }

    public void setContent(String chatContent) {
        this.chatContent = chatContent;
    }

}
