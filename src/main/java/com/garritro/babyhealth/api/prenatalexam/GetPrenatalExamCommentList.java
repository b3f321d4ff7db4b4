/*
 * Requests one page of comments for a given prenatal week, 20 per page, and parses them into the
 * shared CommentListResponseData type.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.CommentListResponseData;

/**
 * 获取产检评论列表
 *
 */
public class GetPrenatalExamCommentList extends APIBaseRequest<CommentListResponseData> {

    private int week;
    private int pageNumber;
    /**
     * Fixed at 20; only week and pageNumber come from the constructor.
     */
    private int pageSize = 20;

    /**
     * @param week 周
     * @param pageNumber 页码
     */
    public GetPrenatalExamCommentList(int week, int pageNumber) {
        this.week = week;
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.PRENATAL_EXAM_COMMENT_LIST;
    }
}
