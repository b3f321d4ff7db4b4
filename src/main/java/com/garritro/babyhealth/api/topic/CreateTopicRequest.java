/*
 * Describes one publish-topic call: the constructor captures a title and a body, getUrl points the
 * request at APIConfig.PUBLISH_TOPIC, and the nested CreateTopicResponseData types the reply,
 * which carries the new topic's id.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 发布专题
 */
public class CreateTopicRequest extends APIBaseRequest<CreateTopicRequest.CreateTopicResponseData> {

    private String topicTitle;
    private String topicContent;

    public CreateTopicRequest(String topicTitle, String topicContent){
        this.topicTitle = topicTitle;
        this.topicContent = topicContent;
    }

    @Override
    public String getUrl() {
        return APIConfig.PUBLISH_TOPIC;
    }

    public static class CreateTopicResponseData extends BaseResponseData {

        /**
         * Identifier of the topic just published, read through getId.
         */
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
