/*
 * Like-list request: a comment listing body plus commentId, using the default sort and showStyle
 * 1.
 */
package com.garritro.lib.comment.model;

public class GetLikeListBody extends GetCommentsBody {

    private String commentId;

    public GetLikeListBody(String modelCode, String topicId, int pageNumber, int pageSize, String commentId) {
        super(modelCode, topicId, pageNumber, pageSize);
        this.commentId = commentId;
    }
}
