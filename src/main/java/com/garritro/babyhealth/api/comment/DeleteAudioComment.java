/*
 * Deletes one audio course comment, identified by the id given to the constructor, and expects an
 * empty response type.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除音频课程评论
 *
 */
public class DeleteAudioComment extends APIBaseRequest<APIEmptyResponseData> {


    private int id;

    public DeleteAudioComment(int commentid) {
        this.id = commentid;
    }

    @Override
    public String getUrl() {
        return APIConfig.DELETE_AUDIO_COMMENT;
    }

}
