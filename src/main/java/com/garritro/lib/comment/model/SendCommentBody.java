/*
 * Request body for a new topic comment, adding topic id, model code and a snapshot, which stays
 * null until setTopicSnap runs.
 */
package com.garritro.lib.comment.model;

import java.util.List;

public class SendCommentBody extends CommentBody {
    /**应用内沉淀话题内容所属的moduleCode*/
    private String modelCode;
    /**应用内沉淀话题的id*/
    private String topicId;
    /**应用内话题的快照*/
    private TopicSnapInfo topicSnap;

    /**
     * Argument order is topicId then modelCode, the reverse of GetCommentsBody.
     */
    public SendCommentBody(String topicId, String modelCode, String content, List<String> imgList) {
        super(content, imgList);
        this.topicId = topicId;
        this.modelCode = modelCode;
    }

    public void setTopicSnap(TopicSnapInfo topicSnap) {
        this.topicSnap = topicSnap;
    }
}
