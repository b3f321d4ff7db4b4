/*
 * Searches topics by keyword one page at a time: the constructor stores the keyword, page number
 * and page size, getUrl targets APIConfig.SEARCH_TOPIC, and SearchTopicResponseData holds the page
 * of TopicsBean items together with a total and a hasNext flag.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class SearchTopicRequest extends APIBaseRequest<SearchTopicRequest.SearchTopicResponseData> {

    private String keyword;
    private int pageNum;
    private int pageSize;

    public SearchTopicRequest(String keyword, int pageNum, int pageSize){
        this.keyword = keyword;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_TOPIC;
    }

    public static class SearchTopicResponseData extends BaseResponseData{

        private boolean hasNext;

        private List<TopicsBean> topics;

        private int total;

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Treats a null list and a list with no items the same, so callers get true in both cases;
         * the null test runs first, before Util.getCount ever sees the list.
         */
        @Override
        public boolean isEmpty() {
            return topics == null || Util.getCount(topics) == 0;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
