/*
 * One request class both starts and stops a live session: the caller passes a live ID and a path
 * constant, and getUrl joins that path to APIConfig.BASE.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 开始直播和停止直播
 */
public class SetLiveStatusReq extends APIBaseRequest<APIEmptyResponseData> {
    public static final String START_LIVE_API = "/live/startLive";
    public static final String STOP_LIVE_API = "/live/stopLive";

    private final String liveId;
    private final String apiUrl; // 开始直播和结束直播接口

    /**
     * apiUrl is used as given, so any other path is sent unchanged.
     */
    public SetLiveStatusReq(final String liveId, final String apiUrl) {
        this.liveId = liveId;
        this.apiUrl = apiUrl;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + apiUrl;
    }

}
