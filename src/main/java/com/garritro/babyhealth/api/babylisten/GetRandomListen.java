/*
 * Builds the random-listen request used inside baby listening. Its fields are filled by setters:
 * the device id, partner channel id, previous partner track id and how many seconds of that track
 * were played. The response holds one track as a BabyListenInfo.
 */
package com.garritro.babyhealth.api.babylisten;

import com.garritro.babyhealth.api.AppAPIConfig;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;

/**
 * 下听中点击随机听接口
 */
public class GetRandomListen extends APIBaseRequest<GetRandomListen.RandomListenRsp> {

    private String deviceId;

    private String partnerChannelId;

    /**
     * Starts at 0 and is sent as 0 unless setPreTrackPlayedSeconds is called; the value is stored
     * without range checks.
     */
    private int preTrackPlayedSeconds;

    /**
     * Like deviceId and partnerChannelId, this stays null when its setter is never called.
     */
    private String partnerPreTrackId;

    @Override
    public String getUrl() {
        return AppAPIConfig.BABY_LISTEN_RANDOM;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPartnerChannelId(String partnerChannelId) {
        this.partnerChannelId = partnerChannelId;
    }

    public void setPartnerPreTrackId(String partnerPreTrackId) {
        this.partnerPreTrackId = partnerPreTrackId;
    }

    public void setPreTrackPlayedSeconds(int preTrackPlayedSeconds) {
        this.preTrackPlayedSeconds = preTrackPlayedSeconds;
    }

    public static class RandomListenRsp extends BaseResponseData {

        private GetRecordHome.BabyListenInfo track;

        public GetRecordHome.BabyListenInfo getTrack() {
            return track;
        }
    }
}
