/*
 * Flat read-only comment record for the replies-to-me list: id, timestamp, text, author info and
 * images. Unlike Comment, images stays a raw string here and is never parsed.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.user.CommonUserInfo;

public class ReplyToMeItem {
    private String commentId;
    private long commentTimestamp;
    private String images;
    private CommonUserInfo memberInfo;
    private String text;

    public String getCommentId() {
        return commentId;
    }

    public long getCommentTimestamp() {
        return commentTimestamp;
    }

    public String getImages() {
        return images;
    }

    public CommonUserInfo getMemberInfo() {
        return memberInfo;
    }

    public String getText() {
        return text;
    }
}
