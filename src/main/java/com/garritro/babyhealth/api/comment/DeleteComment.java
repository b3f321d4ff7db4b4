/*
 * Deletes one topic comment by the id stored in bcmId, at a fixed COUP_BASE path, with an empty
 * response type.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除专题评论
 */
public class DeleteComment extends APIBaseRequest<APIEmptyResponseData> {

    private int bcmId;

    public DeleteComment(int bcmid) {
        bcmId = bcmid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v50/comment/deleteComment";
    }
}
