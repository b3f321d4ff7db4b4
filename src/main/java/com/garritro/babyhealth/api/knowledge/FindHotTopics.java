/*
 * Requests the list of hot knowledge topics from a fixed versioned path under APIConfig.COUP_BASE.
 * The answer is typed as FindHotTopicsResponse, a list of TopicInfo entries that each hold an id,
 * a title, a cover picture and a read count.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class FindHotTopics extends APIBaseRequest<FindHotTopics.FindHotTopicsResponse> {

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/knowledge/findhottopics";
    }

    public static class FindHotTopicsResponse extends BaseResponseData {
        private List<TopicInfo> topics;

        public List<TopicInfo> getTopics() {
            return topics;
        }

        @Override
        public boolean isEmpty() {
            // The response counts as empty when Util.getCount reports zero topics, so callers can
            // test this before reading getTopics.
            return Util.getCount(topics) == 0;
        }
    }

    public static class TopicInfo {
        private int kn_id;
        private String kn_title;
        private String covers_pic;
        /**
         * readnum is kept as a String rather than a number, so it is shown as received and needs
         * parsing before any arithmetic.
         */
        private String readnum;

        public String getCovers_pic() {
            return covers_pic;
        }

        public int getKn_id() {
            return kn_id;
        }

        public String getKn_title() {
            return kn_title;
        }

        public String getReadnum() {
            return readnum;
        }

        public void setCovers_pic(String covers_pic) {
            this.covers_pic = covers_pic;
        }

        public void setKn_id(int kn_id) {
            this.kn_id = kn_id;
        }

        public void setKn_title(String kn_title) {
            this.kn_title = kn_title;
        }

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }
    }


}
