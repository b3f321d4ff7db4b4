/*
 * Request bound to APIConfig.ADD_NOTE_SHARE that stores a single cid; its response type parameter
 * is APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/*
分享加1接口
 */
public class AddNoteShareNumberReq extends APIBaseRequest<APIEmptyResponseData> {
    private int cid;

    public AddNoteShareNumberReq(int cid) {
        this.cid = cid;
    }

    @Override
    public String getUrl() {
        return APIConfig.ADD_NOTE_SHARE;
    }
}
