/*
 * Request typed for an empty response body that carries an id and a 0/1 status, with its URL built
 * as the coup base path followed by /hideComment.
 */
package com.garritro.lib.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * @name HideCommentReq
 * @details 隐藏评论
 */
public class HideCommentReq extends APIBaseRequest<APIEmptyResponseData> {

    private String id;// 秀宝宝id
    private int status;// 如果是true，此字段传1，如果是false，此字段传0


    public HideCommentReq(String id, boolean status) {
        this.id = id;
        // Collapsing the boolean here means status can only ever hold 0 or 1.
        this.status = status ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/hideComment";
    }
}
