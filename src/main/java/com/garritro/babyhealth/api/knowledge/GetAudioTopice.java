/*
 * Requests the detail of one audio topic by id, tagged with a from source, through the
 * NewAPIBaseRequest base and APIConfig.AUDIO_TOPIC_DETAIL. GetAudioTopiceResponse bundles access
 * and membership flags, purchase and share data, and an AudioTopicDetailVO with the topic's own
 * descriptive fields. The VIP button model is built from showWarn and vipButtonCase the first time
 * it is asked for and then cached. Because of that cache, the order in which those two values are
 * set relative to getVipButton matters.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.VipButtonInfo;

public class GetAudioTopice extends NewAPIBaseRequest<GetAudioTopice.GetAudioTopiceResponse> {

    @Override
    public String getUrl() {
        return APIConfig.AUDIO_TOPIC_DETAIL;
    }

    private int id;

    /**
     * 来源
     */
    private String from;

    /**
     * Both id and from are fixed here, since the class offers no setters for them.
     */
    public GetAudioTopice(int id, String from) {
        this.id = id;
        this.from = from;
    }


    private boolean needSourceCode = true;

    public static class GetAudioTopiceResponse extends BaseResponseData {
        private int isshow;
        private String showWarn;
        private boolean vipFlag;
        private String vipUrl;
        private boolean bindFlag;
        private int audioListCount;
        private boolean collectionFlag;
        private boolean rightFlag;
        private AudioTopicDetailVO audioTopicVO;
        private String shareUrl;
        private String h5Path;
        private String wxVipUrl;
        private OtherInfoBean otherInfo;
        private String vipButtonCase;
        private ComposeBuyInfo userBuyInfo;


        public OtherInfoBean getOtherInfo() {
            return otherInfo;
        }

        public String getWxVipUrl() {
            return wxVipUrl;
        }

        public void setWxVipUrl(String wxVipUrl) {
            this.wxVipUrl = wxVipUrl;
        }

        /**
         * Starts null and is filled only by getVipButton, which then keeps returning it.
         */
        @OmittedAnnotation
        private VipButtonInfo vipButtonInfo = null;

        public String getH5Path() {
            return h5Path;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }

        public String getShowWarn() {
            return showWarn;
        }

        public void setShowWarn(String showWarn) {
            this.showWarn = showWarn;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        /**
         * Despite the getter name, the value comes from vipFlag.
         */
        public boolean getIsVip() {
            return vipFlag;
        }

        public int getAudioListCount() {
            return audioListCount;
        }

        public void setAudioListCount(int audioListCount) {
            this.audioListCount = audioListCount;
        }

        /**
         * Built once: the first call creates a VipButtonInfo from the literal 4 and the current
         * showWarn, copies vipButtonCase into it, and stores it. Later calls return that same
         * object, so calling setShowWarn or setVipButtonCase after the first call does not change
         * the button that callers see.
         */
        public VipButtonInfo getVipButton() {
            if (vipButtonInfo == null) {
                vipButtonInfo = new VipButtonInfo(4, showWarn);
                vipButtonInfo.setVipButtonCase(vipButtonCase);
            }
            return vipButtonInfo;
        }


        public AudioTopicDetailVO getAuidoTopicDetailVO() {
            return audioTopicVO;
        }

        /**
         * isAllow reports rightFlag and isCollection reports collectionFlag; the method names do
         * not match the field names.
         */
        public boolean isAllow() {
            return rightFlag;
        }

        public boolean isCollection() {
            return collectionFlag;
        }

        public boolean isBindFlag() {
            return bindFlag;
        }

        public void setBindFlag(boolean bindFlag) {
            this.bindFlag = bindFlag;
        }

        public ComposeBuyInfo getUserBuyInfo() {
            return userBuyInfo;
        }

        public String getVipButtonCase() {
            return vipButtonCase;
        }

        public void setVipButtonCase(String vipButtonCase) {
            this.vipButtonCase = vipButtonCase;
        }
    }

    /**
     * Descriptive fields of one topic. Most of them have getters only, while audioCount, the two
     * introduce texts and status can also be set.
     */
    public static class AudioTopicDetailVO {

       private int id;

       /**
        * isCharge is kept as an int code; isSingleCharge below tests it against 2.
        */
       private int isCharge;
       
       private String title;

       private String lecturerName;

       private String coverUrl;

       private String updatePeriodStr;

       private int isTop;

       private String digest;

       private String playCountStr;

       private String vipIntroduce;

       private String novipIntroduce;

       private int audioCount;

       private int status;

       private int topicType;

        public int getAudioCount() {
            return audioCount;
        }

        public void setAudioCount(int audioCount) {
            this.audioCount = audioCount;
        }

        public int getTopicType() {
            return topicType;
        }

        public int getId() {
            return id;
        }

        public int getIsCharge() {
            return isCharge;
        }

        public String getTitle() {
            return title;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUpdatePeriodStr() {
            return updatePeriodStr;
        }

        public int getIsTop() {
            return isTop;
        }

        public String getDigest() {
            return digest;
        }

        public String getPlayCountStr() {
            return playCountStr;
        }

        public String getVipIntroduce() {
            return vipIntroduce;
        }

        public void setVipIntroduce(String vipIntroduce) {
            this.vipIntroduce = vipIntroduce;
        }

        public String getNovipIntroduce() {
            return novipIntroduce;
        }

        public void setNovipIntroduce(String novipIntroduce) {
            this.novipIntroduce = novipIntroduce;
        }

        /**
         * True only when isCharge equals 2; for example, an isCharge of 1 or 0 gives false, and
         * getIsCharge still returns the raw number.
         */
        public boolean isSingleCharge() {
            return isCharge == 2;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
