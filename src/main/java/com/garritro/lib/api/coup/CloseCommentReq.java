/*
 * Request typed for an empty response body that carries an id and a 0/1 status, with its URL built
 * as the coup base path followed by /closeComment.
 */
package com.garritro.lib.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * @name CloseCommentReq
 * @details 关闭评论
 */
public class CloseCommentReq extends APIBaseRequest<APIEmptyResponseData> {

    private String id;// 秀宝宝id
    private int status;// 是否对话流评论状态，如果是true，此字段传1，如果是false，此字段传0

    public CloseCommentReq(String id, boolean status) {
        this.id = id;
        // Because the boolean is collapsed here, status can only ever hold 0 or 1.
        this.status = status ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/closeComment";
    }
}
