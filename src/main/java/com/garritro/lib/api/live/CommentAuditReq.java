/*
 * Posts a live id and a piece of content to the live comment-audit path under APIConfig.BASE and
 * expects an empty response body.
 */
package com.garritro.lib.api.live;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class CommentAuditReq extends APIBaseRequest<APIEmptyResponseData> {
    private String liveId;

    private String content;

    public CommentAuditReq(String liveId, String content) {
        this.liveId = liveId;

        this.content = content;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/live/commentAudit";
    }

}
