/*
 * Fetches a page of replies for topic tid from COUP_BASE + "/v61/htcomment/findTalkCommentList",
 * with pageSize as the page length sent alongside id, and returns the shared
 * CommentListResponseData.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.CommentListResponseData;

/**
 * 查询话题回复列表
 */
public class FindTalkCommentList extends APIBaseRequest<CommentListResponseData> {

    private int id;
    private int pageSize;
    private int tid;

    public FindTalkCommentList(int id, int pageSize, int tid) {
        this.id = id;
        this.pageSize = pageSize;
        this.tid = tid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/htcomment/findTalkCommentList";
    }
}
