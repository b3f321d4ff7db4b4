/*
 * Builds the request for a VIP audio's dynamic mini code, keyed by the audio id passed to the
 * constructor, and defines a response that holds only the share page string.
 */
package com.garritro.babyhealth.api.audio;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetVipAudioDynamicMiniCode extends APIBaseRequest<GetVipAudioDynamicMiniCode.GetVipAudioDynamicMiniCodeRsp> {

    private String vipAudioId;

    public GetVipAudioDynamicMiniCode(String vipAudioId){
        this.vipAudioId = vipAudioId;
    }

    @Override
    public String getUrl() {
        // The path is appended to NEW_API_BASE, so this request follows whatever base that
        // constant holds.
        return APIConfig.NEW_API_BASE + "/audio/getVipAudioDynamicMiniCode";
    }

    public class GetVipAudioDynamicMiniCodeRsp extends BaseResponseData{

        private String sharePage;

        public String getSharePage() {
            return sharePage;
        }
    }
}
