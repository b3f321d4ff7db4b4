/*
 * Request that sends a rating for one chatbot reply, identified by replyId, to the endpoint
 * returned by getUrl. The server's answer is typed as EvaluateResponseData, which declares no
 * fields of its own.
 */
package com.garritro.biz.chat.api.chat;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class ChatEvaluateReq extends APIBaseRequest<ChatEvaluateReq.EvaluateResponseData> {

    /**
     * Named values 1 and 0; nothing in this class checks score against them.
     */
    public static final int GOOD_REPLY_TYPE = 1;

    public static final int BAD_REPLY_TYPE = 0;

    private String replyId;

    private Integer score;

    private String reason;

    public ChatEvaluateReq(String replyId, int score) {
        this.replyId = replyId;
        this.score = score;
    }

    public static class EvaluateResponseData extends BaseResponseData {

    }

    public String getReplyId() {
        return replyId;
    }

    public Integer getScore() {
        return score;
    }

    @Override
    public String getUrl() {
        return APIConfig.CHATROBOT_EVALUATE_URL;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * Unlike the two-argument constructor, this one also stores reason; the class has no getter or
     * setter for it.
     */
    public ChatEvaluateReq(String replyId, int score, String reason) {
        super();
        this.replyId = replyId;
        this.score = score;
        this.reason = reason;
    }
}
