/*
 * Likes or unlikes one topic comment. The constructor stores the comment id, the topic id and the
 * flag, and the flag picks one of two endpoints; the response carries the updated praisecount.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 专题评论点赞
 */
public class CommentPraise extends APIBaseRequest<CommentPraise.CommentPraiseRspData> {

    private int id;

    private int cid;

    @OmittedAnnotation
    private boolean isPraise;

    public CommentPraise(int coupId, int commentId, boolean praise) {
        id = commentId;
        cid = coupId;
        isPraise = praise;
    }

    @Override
    public String getUrl() {
        // True selects the praise endpoint and false the cancel endpoint.
        return isPraise ? APIConfig.COMMENT_COUP_PRAISE : APIConfig.COMMENT_COUP_CANCEL_PRAISE;
    }

    public static class CommentPraiseRspData extends BaseResponseData {
        private int praisecount;

        public int getPraisecount() {
            return praisecount;
        }
    }
}
