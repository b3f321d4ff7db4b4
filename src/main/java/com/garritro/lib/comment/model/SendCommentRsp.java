/*
 * Response to writing or replying, carrying the returned commentId.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.BaseResponseData;

public class SendCommentRsp extends BaseResponseData {
    private String commentId;

    public String getCommentId() {
        return commentId;
    }
}
