/*
 * Request to /live/leaveLive under APIConfig.BASE for one live id, typed with APIEmptyResponseData
 * as its response.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class LeaveLiveReq extends APIBaseRequest<APIEmptyResponseData> {
    private String liveId;

    public LeaveLiveReq(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE+"/live/leaveLive";
    }


}
