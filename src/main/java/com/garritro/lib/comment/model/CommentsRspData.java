/*
 * Paged comment listing with the hot-comment count and topic info.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.util.List;

public class CommentsRspData extends NewCommonPageData {
    private List<Comment> commentList;
    private int hotTotal;
    private TopicInfo topicInfo;

    public List<Comment> getCommentList() {
        // Marks the last hot comment, but only when ordinary comments follow it: hotTotal 3 with
        // 10 comments marks index 2, while exactly 3 comments marks nothing.
        if(hotTotal > 0 && Util.getCount(commentList) > hotTotal) {
            commentList.get(hotTotal - 1).setTopEnd(true);
        }
        return commentList;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }
}
