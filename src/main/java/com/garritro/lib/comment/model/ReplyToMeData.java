/*
 * Holds two ReplyToMeItem entries, myComment and replyToMeComment, each readable through a getter.
 */
package com.garritro.lib.comment.model;

public class ReplyToMeData {
    private ReplyToMeItem myComment;
    private ReplyToMeItem replyToMeComment;

    public ReplyToMeItem getMyComment() {
        return myComment;
    }

    public ReplyToMeItem getReplyToMeComment() {
        return replyToMeComment;
    }
}
