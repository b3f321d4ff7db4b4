/*
 * Request that holds comment text along with kid and pid. Its endpoint is always
 * APIConfig.ADD_AUDIO_COMMENT, and its reply type is AddComment.AddCommentResponseData.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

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
