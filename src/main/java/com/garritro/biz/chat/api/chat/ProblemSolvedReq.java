/*
 * Sends an accountId and memberId to the endpoint named CHATROBOT_SOLVED_URL. The answer is typed
 * as SolvedResponseData: a list of reply contents plus a closed flag, closed text and a purchase
 * link.
 */
package com.garritro.biz.chat.api.chat;

import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class ProblemSolvedReq extends APIBaseRequest<ProblemSolvedReq.SolvedResponseData> {

    /**
     * Unlike the chat-send response, which holds one ReplyContentBean, this response holds a list
     * of them.
     */
    public static class SolvedResponseData extends BaseResponseData {

        private HyperlinkBean buyVip;

        private boolean closed;

        private String closedText;

        private List<ReplyContentBean> list;

        public HyperlinkBean getBuyVip() {
            return buyVip;
        }

        public String getClosedText() {
            return closedText;
        }

        public List<ReplyContentBean> getList() {
            return list;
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

        public void setList(List<ReplyContentBean> list) {
            this.list = list;
        }

    }

    /**
     * Both ids are set only by the constructor and have no getters or setters, so they are fixed
     * once the request is built.
     */
    private String accountId;

    private String memberId;

    public ProblemSolvedReq(String accountId, String memberId) {
        this.accountId = accountId;
        this.memberId = memberId;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHATROBOT_SOLVED_URL;
    }

}
