/*
 * Describes the "/v64/home/indexks" request and its read-only response. The response bundles daily
 * knowledge, letters, audio items, baby news, recommended and premature-baby knowledge lists, a
 * month range and one standalone knowledge item, bs. Several getters use names that differ from
 * their fields, such as ks read through getDayKnowledge and cks through getRecommendKnowledgeList.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class HomeIndexKsReq extends APIBaseRequest<HomeIndexKsReq.HomeIndexKsResponseData> {

    @Override
    public String getUrl() {
        // Unlike the other home requests, the URL is built on APIConfig.COUP_BASE rather than
        // APIConfig.BASE.
        return APIConfig.COUP_BASE + "/v64/home/indexks";
    }

    /**
     * Has no setters, so its values can be read but not changed through this class.
     */
    public static class HomeIndexKsResponseData extends BaseResponseData {

        private List<HomeIndexRequest.HomeKnowledge> ks; // 每日常识
        private List<HomeIndexRequest.Letter> letter; // 健康快递
        private List<HomeIndexRequest.VipAudio> vipaudio; // 音频列表
        private List<HomeIndexRequest.HomeHotspot> rds; // 宝宝资讯
        private List<HomeIndexRequest.HomeKnowledge> cks; // 推荐阅读
        private List<HomeIndexRequest.HomeKnowledge> kzcs; // 早产宝宝日常育儿常识
        private int minmonth; // 最小月份
        private int maxmonth; // 最大月份
        private HomeIndexRequest.HomeKnowledge bs;
        private GetDayLog.RecordDefaultTextConfig textConfig;

        public List<HomeIndexRequest.HomeKnowledge> getDayKnowledge() {
            return ks;
        }

        public List<HomeIndexRequest.Letter> getLetter() {
            return letter;
        }

        public int getMaxmonth() {
            return maxmonth;
        }

        public int getMinmonth() {
            return minmonth;
        }

        /**
         * Returns the kzcs list, which holds the premature-baby daily care knowledge.
         */
        public List<HomeIndexRequest.HomeKnowledge> getPrematureKnowledges() {
            return kzcs;
        }

        public List<HomeIndexRequest.HomeHotspot> getRds() {
            return rds;
        }

        public List<HomeIndexRequest.HomeKnowledge> getRecommendKnowledgeList() {
            return cks;
        }

        public HomeIndexRequest.HomeKnowledge getBs() {
            return bs;
        }

        public List<HomeIndexRequest.VipAudio> getVipaudio() {
            return vipaudio;
        }

        public GetDayLog.RecordDefaultTextConfig getTextConfig() {
            return textConfig;
        }
    }
}
