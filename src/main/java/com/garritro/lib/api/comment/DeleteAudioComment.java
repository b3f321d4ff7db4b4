/*
 * Request that deletes one comment by id at the fixed APIConfig.DELETE_AUDIO_COMMENT endpoint,
 * with APIEmptyResponseData as its reply type.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class DeleteAudioComment extends APIBaseRequest<APIEmptyResponseData> {

    private int id;

    public DeleteAudioComment(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.DELETE_AUDIO_COMMENT;
    }
}
