/*
 * Response payload that carries a single tip string.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.BaseResponseData;

public class CommonMsgRspData extends BaseResponseData {
    private String tip;

    public String getTip() {
        return tip;
    }
}
