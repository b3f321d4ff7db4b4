/*
 * Request typed for an empty response body that carries one int cid and resolves its URL to the
 * fixed APIConfig.ADD_NOTE_SHARE constant.
 */
package com.garritro.lib.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * @ClassName AddNoteShareNumberReq
 * @Desc 笔记分享
 */
public class AddNoteShareNumberReq extends APIBaseRequest<APIEmptyResponseData> {

    private int cid; //分享的笔记id


    public AddNoteShareNumberReq(int cid) {
        this.cid = cid;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_NOTE_SHARE;
    }
}
