/*
 * Deletes one topic reply by its id through COUP_BASE + "/v61/htcomment/deleteTalkComment" and
 * expects an empty response.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除话题回复
 */
public class DeleteTalkComment extends APIBaseRequest<APIEmptyResponseData> {

    private int id;

    public DeleteTalkComment(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/htcomment/deleteTalkComment";
    }
}
