/*
 * Request body that carries only a comment id, used for both detail and delete.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.APIBaseBody;

public class CommentIdBody extends APIBaseBody {
    private String commentId;

    public CommentIdBody(String commentId) {
        this.commentId = commentId;
    }
}
