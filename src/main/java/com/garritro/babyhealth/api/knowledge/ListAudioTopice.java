/*
 * Describes a paged request for audio topics together with the shape of its reply. The constructor
 * stores the page number, page size and topic type, and getUrl joins the new-API base address with
 * a fixed path. The nested response carries the list of topics plus a hasNext flag, and each topic
 * item exposes read-only fields.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.util.List;

public class ListAudioTopice extends NewAPIBaseRequest<ListAudioTopice.ListAudioTopiceResponse> {


    /**
     * Stored only at construction; nothing in this class reads these three values back.
     */
    private int pageNumber;
    private int pageSize;
    private int topicType;

    public ListAudioTopice(int pageNumber, int pageSize, int topicType) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.topicType = topicType;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/audio/getAudioTopicList";
    }


    public static class ListAudioTopiceResponse extends BaseResponseData {
        private List<ListAudioTopicListVO> audioTopicVOList;
        /**
         * Has no setter, so its value comes only from however the response object gets populated.
         */
        private boolean hasNext;

        /**
         * Returns the raw field, which stays null when the list was never set.
         */
        public List<ListAudioTopicListVO> getListAudioTopicListVO() {
            return audioTopicVOList;
        }

        public void setListAudioTopicListVO(List<ListAudioTopicListVO> audioTopicVOList) {
            this.audioTopicVOList = audioTopicVOList;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }

    /**
     * Every field here has a getter and none has a setter.
     */
    public static class ListAudioTopicListVO {
        private int id;
        private String title;
        private String coverUrl;
        private String digest;
        private int isTop;
        private int audioCount;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDigest() {
            return digest;
        }

        public int getIsTop() {
            return isTop;
        }

        public int getAudioCount() {
            return audioCount;
        }
    }

}
