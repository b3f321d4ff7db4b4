/*
 * Fetches one page of a category's topics, with the page size and page number fixed in the
 * constructor. The response gives TopicsBean entries and hasNext.
 */
package com.garritro.babyhealth.api.topic;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * One page of the topics of a topic square category.
 */
public class GetTopicsByCategoryRequest extends APIBaseRequest<GetTopicsByCategoryRequest.GetCategoryListResponseData> {

    private String categoryId;
    private int pageSize;
    private int pageNum;

    /**
     * pageSize comes before pageNum here, the reverse of GetLikedGuyList and
     * FoodAcceptabilityListApi, so (id, 20, 2) means page 2 with 20 per page, and swapping them
     * asks for a different page.
     */
    public GetTopicsByCategoryRequest(String categoryId, int pageSize, int pageNum) {
        this.categoryId = categoryId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/topic/getTopicsByCategory";
    }

    /**
     * Shares its simple name with GetCategoryListRequest.GetCategoryListResponseData but holds
     * topics and hasNext instead of categories, so code refers to it through this outer class.
     */
    public static class GetCategoryListResponseData extends BaseResponseData {
        private List<TopicsBean> topics;
        private boolean hasNext;

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
