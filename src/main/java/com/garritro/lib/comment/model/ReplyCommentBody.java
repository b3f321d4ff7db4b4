/*
 * Reply request: the shared text and image body plus the id of the comment being answered.
 */
package com.garritro.lib.comment.model;

import java.util.List;

public class ReplyCommentBody extends CommentBody {

    private String commentId;

    public ReplyCommentBody(String commentId, String content, List<String> imgList) {
        super(content, imgList);
        this.commentId = commentId;
    }
}
