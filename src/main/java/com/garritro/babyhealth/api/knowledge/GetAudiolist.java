/*
 * Requests one page of audio entries for an audio topic from a path under APIConfig.NEW_API_BASE.
 * The constructors record the topic id, source tag, page number and page size, with 20 as the
 * default size. GetAudiolistResponse carries the page, its total count and a hasNext flag. Each
 * entry is a ListAudioVO, which extends the shared audio history result with playback, charge and
 * permission data plus two local flags for list display.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetAudiolist extends NewAPIBaseRequest<GetAudiolist.GetAudiolistResponse> {

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/audio/getAudioListByTopicId";
    }
    
    /**
     * Leaves pageSize at 20; the four-argument constructor below takes it explicitly.
     */
    public GetAudiolist(int audioTopicId, String from, int pageNumber) {
        super();
        this.audioTopicId = audioTopicId;
        this.from = from;
        this.pageNumber = pageNumber;
        this.pageSize = 20;
    }

    public GetAudiolist(int audioTopicId, String from, int pageNumber, int pageSize) {
        super();
        this.from = from;
        this.audioTopicId = audioTopicId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * 音频主题ID
     */
    private int audioTopicId;

    private int pageNumber;

    private int pageSize;

    /**
     * 来源
     */
    private String from;

    public static class GetAudiolistResponse extends BaseResponseData {
        private int stripeShow;
        private int totalCount;
        private boolean hasNext;
        /**
         * Gson fills this field from either an audioList key or a vipAudioRelationVOList key in
         * the JSON, so both response shapes land in the same list.
         */
        @SerializedName(value = "audioList", alternate = "vipAudioRelationVOList")
        private List<ListAudioVO> vipAudioRelationVOList;

        public List<ListAudioVO> getListAudioVO() {
            return vipAudioRelationVOList;
        }
        
        public int getStripeShow() {
            return stripeShow;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * True only for the value 1; getStripeShow returns the raw number, so 0, 2 or any other
         * value reads as not shown.
         */
        public boolean isStripeShow() {
            return stripeShow == 1;
        }
    }

    public static class ListAudioVO extends GetmoreAudioknowlegesByType.AudioHistoryResult implements Serializable {


        private String albumName;

        private String audioPic;

        private String audioUrl;

        private long videoDuration;

        private String vipUrl;

        private int vipStatus;

        private int stripeShow;

        private int audioCode;

        private int isCharge;  //是否需要付费购买, 1-需要

        private int isAllow; //是否有权限听取（1-有权限）

        private List<String> videoList;

        private ComponentModel stripeSkip;

        /**
         * isPlaying and isEmptyHolder start false and are changed through their setters to drive
         * the list's playing and placeholder display.
         */
        private boolean isPlaying = false; //本地属性, 是否正在播放

        private boolean isEmptyHolder = false; //本地属性，是否是占位Holder

        private boolean lock;

        public ListAudioVO() {
        }

        public boolean isEmptyHolder() {
            return isEmptyHolder;
        }

        public void setEmptyHolder(boolean emptyHolder) {
            isEmptyHolder = emptyHolder;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public ComponentModel getStripeSkip() {
            return stripeSkip;
        }


        public long getVideoDuration() {
            return videoDuration;
        }


        public String getAudioPic() {
            return audioPic;
        }

        public String getVipUrl() {
            return vipUrl;
        }

        /**
         * Maps the int isCharge to a boolean: 1 gives true and every other value gives false.
         */
        public boolean getIsCharge() {
            return isCharge == 1;
        }

        public boolean isVip() {
            return vipStatus == 1;
        }

        public boolean isStripeShow() {
            return stripeShow == 1;
        }

        public List<String> getVideoList() {
            return videoList;
        }

        public int getAudioId() {
            return audioCode;
        }

        /**
         * Prefers the inherited id: if super.getKid() is above zero it wins, otherwise audioCode
         * is used. For example, a super value of 0 with audioCode 57 gives 57, while a super value
         * of 12 gives 12 whatever audioCode holds.
         */
        @Override
        public int getKid() {
            int kid = super.getKid();
            if (kid > 0)
                return kid;
            return audioCode;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public boolean isAllow() {
            return isAllow == 1;
        }


        public String getAlbumName() {
            return albumName;
        }

        public void setAlbumName(String albumName) {
            this.albumName = albumName;
        }

        public boolean isLock() {
            return lock;
        }

        /**
         * Writes stripeShow despite its name, so it changes what isStripeShow reports for this
         * entry.
         */
        public void setTipInfo(int stripeShow) {
            this.stripeShow = stripeShow;
        }

    }
}
