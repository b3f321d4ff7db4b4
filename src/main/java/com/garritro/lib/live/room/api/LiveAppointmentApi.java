/*
 * Appointment request for one live id. Its URL is the ready-made
 * APIConfig.LIVE_LIVEAPPOINTMENT_URL rather than a path joined to BASE, and its response adds no
 * fields to BaseResponseData.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class LiveAppointmentApi extends APIBaseRequest<LiveAppointmentApi.LiveAppointmentRsp> {
    public LiveAppointmentApi(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public String getUrl() {
        return APIConfig.LIVE_LIVEAPPOINTMENT_URL;
    }

    public static class LiveAppointmentRsp extends BaseResponseData{}

    private String liveId;
}
