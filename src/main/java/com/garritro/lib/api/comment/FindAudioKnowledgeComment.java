/*
 * Request for a comment list keyed by kid and id at APIConfig.FIND_AUDIO_COMMENTS. The page size
 * is fixed at 30, and nothing here lets a caller change it.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class FindAudioKnowledgeComment extends APIBaseRequest<CommentListResponseData> {

    private int kid;
    private int id;
    private int pageSize = 30;

    public FindAudioKnowledgeComment(int kid, int id) {
        this.kid = kid;
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.FIND_AUDIO_COMMENTS;
    }
}
