/*
 * Read-only topic summary from a comment listing: id, comment and like counts, and whether the
 * user liked it, where only status 1 counts as liked.
 */
package com.garritro.lib.comment.model;

public class TopicInfo {
    private String topicId;
    private int commentsCount;
    private int likedCounts;
    private int userLikedStatus;

    public int getCommentsCount() {
        return commentsCount;
    }

    public int getLikedCounts() {
        return likedCounts;
    }

    public String getTopicId() {
        return topicId;
    }

    public boolean isPraised() {
        return userLikedStatus == 1;
    }
}
