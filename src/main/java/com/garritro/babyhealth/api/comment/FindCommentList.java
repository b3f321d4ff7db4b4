/*
 * Fetches topic comments at a fixed COUP_BASE path. Unlike the audio list, the caller supplies the
 * page size, along with the topic id and a comment id.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.comment.CommentListResponseData;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 查询专题评论列表
 */
public class FindCommentList extends APIBaseRequest<CommentListResponseData> {

    private int cid;

    private int id;

    private int pageSize;

    public FindCommentList(int couponId, int commentId, int reqPageSize) {
        cid = couponId;
        id = commentId;
        pageSize = reqPageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v50/comment/findCommentList";
    }
}
