/*
 * Requests a topic's aggregate page by id from APIConfig.GET_TOPIC_DETAIL; the reply is typed as
 * TopicDetailResponseData, which wraps a single TopicDetail object.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 专题聚合页
 */
public class GetTopicDetailRequest extends APIBaseRequest<GetTopicDetailRequest.TopicDetailResponseData> {

    private String id;
    /**
     * Both count flags start at 1 and nothing here changes them, so every request built by this
     * class carries 1 for each.
     */
    private int isNeedVideoCount = 1;
    private int isNeedArticleCount = 1;

    public GetTopicDetailRequest(String id){
        this.id = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_TOPIC_DETAIL;
    }

    public static class TopicDetailResponseData extends BaseResponseData {

        private TopicDetail topicDetail;

        public TopicDetail getTopicDetail() {
            return topicDetail;
        }

        public void setTopicDetail(TopicDetail topicDetail) {
            this.topicDetail = topicDetail;
        }
    }


}
