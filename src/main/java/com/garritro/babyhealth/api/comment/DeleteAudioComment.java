package com.garritro.babyhealth.api.comment;

import com.garritro.babyhealth.api.APIBaseRequest;
import com.garritro.babyhealth.api.APIConfig;
import com.garritro.babyhealth.api.APIEmptyResponseData;

/**
 * 删除音频课程评论
 *
 */
public class DeleteAudioComment extends APIBaseRequest<APIEmptyResponseData> {


    private int id;

    /**
     * commentid is stored in id unchanged. Zero or negative values are not rejected.
     */
    public DeleteAudioComment(int commentid) {
        this.id = commentid;
    }

    @Override
    public String getUrl() {
        return APIConfig.DELETE_AUDIO_COMMENT;
    }

}
