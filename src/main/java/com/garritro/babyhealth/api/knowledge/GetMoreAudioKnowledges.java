/*
 * Paged request for history entries: the constructor stores a page number and a page size. The
 * response data holds a list of entries, each with a creation time, an article id, a cover image
 * and a title, returned as received.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.io.Serializable;
import java.util.List;

/**
*	获取资讯历史信息
*/

public class GetMoreAudioKnowledges extends APIBaseRequest<GetMoreAudioKnowledges.AudioHistoryResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v3/knowledge/getmoreAudioknowleges";
    }

    /**
     * Both values are kept exactly as passed; no range check is made here, so zero or negative
     * values stay in the request object unchanged.
     */
    private int pageNumber;
    private int pageSize;

    public GetMoreAudioKnowledges(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    public static class AudioHistoryResponseData extends com.garritro.lib.api.BaseResponseData {
        private List<AudioHistoryResult> ks; // 历史记录

        public List<AudioHistoryResult> getKs() {
            return ks;
        }
    }

    /**
     * Serializable, so an entry can be stored in a Bundle or an Intent extra.
     */
    public static class AudioHistoryResult implements Serializable {

        private String bka_time; // 创建时间

        private int kn_id; // 资讯id

        private String kn_small_img; // 封面图

        private String kn_title; // 标题

        public String getKn_title() {
            return kn_title;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_small_img() {
            return kn_small_img;
        }

        public String getBka_time() {
            return bka_time;
        }
    }
}
