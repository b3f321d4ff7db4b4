/*
 * Builds the request for the audio that should play after the current one in a topic, and defines
 * its response. The constructor fixes every request field, and getUrl always points at the
 * AUDIO_NEXT endpoint. The response carries the next audio's VIP detail, the VIP flag and link, a
 * resource-slot banner with its first-open display flag, and a tourist flag.
 */
package com.garritro.babyhealth.api.audio;

import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;

/**
 * 获取下一首音频
 */
public class GetNextAudio extends APIBaseRequest<GetNextAudio.GetNextAudioRsp> {

    private int topicId;

    private String currentAudioId;

    private String from;

    private int playMode;

    public GetNextAudio(int topicId, int playMode, int currentAudioId){
        this.from = "song_";
        this.topicId = topicId;
        this.playMode = playMode;
        // The caller passes the id as an int, and it is stored as text, so 42 becomes "42".
        this.currentAudioId = String.valueOf(currentAudioId);
    }

    @Override
    public String getUrl() {
        return APIConfig.AUDIO_NEXT;
    }

    public static class GetNextAudioRsp extends BaseResponseData{

        private FindAudioKnowledgeDetail.AudioDetail vipAudioDetailVO;

        private int vipFlag;

        private String vipUrl;

        /**
         * 页面首次打开资源位的展示
         */
        private int stripeShow;

        /**
         * 资源位信息
         */
        private ComponentModel stripeSkip;

        private boolean tourist;

        public ComponentModel getStripeSkip() {
            return stripeSkip;
        }

        public FindAudioKnowledgeDetail.AudioDetail getVipAudioDetailVO() {
            return vipAudioDetailVO;
        }

        public int getVipFlag() {
            return vipFlag;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        /**
         * Only the exact value 1 counts as shown, so 0 and 2 both return false.
         */
        public boolean isStripeShow() {
            return stripeShow == 1;
        }

        public boolean isTourist() {return tourist;}

        /**
         * Any positive flag counts as VIP, while 0 or a negative value does not.
         */
        public boolean isVip(){
            return vipFlag > 0;
        }
    }
}
