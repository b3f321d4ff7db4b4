/*
 * Paged comment-list request, where cid names the item and pageNumber and pageSize choose which
 * page is asked for.
 */
package com.garritro.babyhealth.api.model.request;

public class GetCommentListRequest extends BaseRequest {
    /** 知识id */
    private int cid;

    private int pageNumber;

    private int pageSize;

    public GetCommentListRequest(int cid, int pageNumber, int pageSize) {
        this.cid = cid;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
}
