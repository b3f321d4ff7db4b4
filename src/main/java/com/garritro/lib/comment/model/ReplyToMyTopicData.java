/*
 * One entry of the my-topic reply list: the user's comment and the reply to it as full Comment
 * objects, plus a skipModel string and the topic snapshot.
 */
package com.garritro.lib.comment.model;

public class ReplyToMyTopicData {

    private Comment myComment;
    private Comment replyToMeComment;
    private String skipModel;
    private TopicSnapInfo topicSnap;

    public Comment getMyComment() {
        return myComment;
    }

    public Comment getReplyToMeComment() {
        return replyToMeComment;
    }

    public String getSkipModel() {
        return skipModel;
    }

    public TopicSnapInfo getTopicSnap() {
        return topicSnap;
    }
}
