/*
 * Response payload for one comment's detail, exposing the single Comment in entity.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.BaseResponseData;

public class CommentDetailRspData extends BaseResponseData {

    private Comment entity;

    public Comment getEntity() {
        return this.entity;
    }
}
