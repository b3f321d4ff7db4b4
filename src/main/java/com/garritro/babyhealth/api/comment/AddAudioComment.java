/*
 * Posts a comment on an audio course, holding the text with kid and pid. It reuses AddComment's
 * response type, so the new comment id is read through the same getId fallback.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 评论音频课程
 *
 */
public class AddAudioComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

    private String content;

    private int kid;

    private int pid;

    public AddAudioComment(String content, int kid, int pid) {
        this.content = content;
        this.kid = kid;
        this.pid = pid;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_AUDIO_COMMENT;
    }

}
