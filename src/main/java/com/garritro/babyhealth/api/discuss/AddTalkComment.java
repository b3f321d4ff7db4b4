/*
 * Posts a reply to a topic at COUP_BASE + "/v61/htcomment/addTalkComment" and reads the result
 * with the AddComment response type from the shared library.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.AddComment;

/**
 * 发表话题回复
 */
public class AddTalkComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

    private String content;
    private int pid;
    private int tid;

    public AddTalkComment(String content, int pid, int tid) {
        this.content = content;
        this.pid = pid;
        this.tid = tid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/htcomment/addTalkComment";
    }
}
