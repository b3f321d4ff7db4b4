/*
 * Looks up the articles tied to one topic: the constructor takes the topic id as a String, and
 * getUrl gives the relation path under APIConfig.BASE. The answer lists TopicKnowledge entries
 * with a title, summary, cover image and skipModel, plus a hasNext flag. No page number is among
 * the request's fields.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * The knowledge articles related to a topic.
 */
public class GetTopicRelationKnowRequest extends APIBaseRequest<GetTopicRelationKnowRequest.TopicKnowledgeResponseData> {

    private String topicId;

    public GetTopicRelationKnowRequest(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/topic/getTopicRelationKnowledge";
    }

    public static class TopicKnowledgeResponseData extends BaseResponseData {
        private List<TopicKnowledge> list;
        private boolean hasNext;

        public List<TopicKnowledge> getList() {
            return list;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        /**
         * Nested inside the response class, so outside code names it
         * TopicKnowledgeResponseData.TopicKnowledge. Being static, it needs no response instance
         * to be created.
         */
        public static class TopicKnowledge implements Serializable {
            private String title;
            private String summary;
            private String coverImg;
            private String skipModel;

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getCoverImg() {
                return coverImg;
            }

            /**
             * Returned as the raw string received; acting on it is left to the caller.
             */
            public String getSkipModel() {
                return skipModel;
            }
        }
    }
}
