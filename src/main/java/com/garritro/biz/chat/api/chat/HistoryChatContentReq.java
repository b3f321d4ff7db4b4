/*
 * Pages through stored chatbot conversation via the history endpoint. A caller can name a session,
 * which starts at page 1 with 10 items anchored at the current time. Alternatively it gives an
 * explicit time anchor, page and size, with an optional replyId. The response lists
 * HistoryChatContentBean items with a next-page flag, a closed flag with its text, an id and a
 * purchase link.
 */
package com.garritro.biz.chat.api.chat;

import com.garritro.biz.chat.chatrobot.model.HistoryChatContentBean;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class HistoryChatContentReq extends APIBaseRequest<HistoryChatContentReq.HistoryChatResponseData> {

    private String sessionId;

    private long chatTime;

    private int pageNo;

    private int pageSize;

    private String replyId;

    /**
     * Paging is exposed only through haveNextPage; no total count is carried.
     */
    public static class HistoryChatResponseData extends BaseResponseData {

        private HyperlinkBean buyVip;

        private boolean closed;

        private String closedText;

        private boolean haveNextPage;

        private String id;

        private List<HistoryChatContentBean> list;

        public HyperlinkBean getBuyVip() {
            return buyVip;
        }

        public String getClosedText() {
            return closedText;
        }

        public String getId() {
            return id;
        }

        public List<HistoryChatContentBean> getList() {
            return list;
        }

        public boolean isClosed() {
            return closed;
        }

        public boolean isHaveNextPage() {
            return haveNextPage;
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

        public void setHaveNextPage(boolean haveNextPage) {
            this.haveNextPage = haveNextPage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setList(List<HistoryChatContentBean> list) {
            this.list = list;
        }
    }

    public String getReplyId() {
        return replyId;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHATROBOT_HISTORY_URL;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    /**
     * Session form: chatTime comes from System.currentTimeMillis at construction. Two requests
     * built at different moments therefore anchor to different times even with the same sessionId.
     * replyId stays null.
     */
    public HistoryChatContentReq(String sessionId) {
        this.sessionId = sessionId;
        this.pageNo = 1;
        this.pageSize = 10;
        this.chatTime = System.currentTimeMillis();
    }

    /**
     * Time-anchored form without a replyId: it delegates with null, so replyId stays null.
     */
    public HistoryChatContentReq(long chatTime, int pageNo, int pageSize) {
        this(chatTime, pageNo, pageSize, null);
    }

    /**
     * This form never sets sessionId. pageNo and pageSize are stored as given with no range check,
     * so 0 or negative values pass through unchanged.
     */
    public HistoryChatContentReq(long chatTime, int pageNo, int pageSize, String replyId) {
        this.chatTime = chatTime;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.replyId = replyId;
    }
}
