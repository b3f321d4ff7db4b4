/*
 * Request for one audio track's details: the constructor stores the track id, getUrl returns the
 * track-detail endpoint, and the response holds a single BabyListenInfo defined by the record-home
 * request.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取音频详细数据
 */
public class GetTrackDetail extends APIBaseRequest<GetTrackDetail.TrackDetailRsp> {

    /**
     * Set only by the constructor; no setter exists, so each request instance stays bound to one
     * track id.
     */
    private String id;

    public GetTrackDetail(String id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_TRACK_DETAIL;
    }

    public static class TrackDetailRsp extends BaseResponseData {
        private GetRecordHome.BabyListenInfo track;

        public GetRecordHome.BabyListenInfo getTrack() {
            return track;
        }

    }

}
