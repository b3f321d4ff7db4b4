/*
 * Builds a paged request for knowledge recommended under one article, at the path
 * /knowledge/getRecommendKnowledgeList appended to APIConfig.BASE. The response extends
 * NewCommonPageData with a list of home-feed items.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 * 底部 推荐知识
 */
public class GetRecommendKnowledgeList extends APIBaseRequest<GetRecommendKnowledgeList.GetRecommendKnowledgeListRsp> {
    private String knowledgeId;

    private int pageSize;
    private int pageNumber;

    /**
     * Parameter order is pageNumber then pageSize, the reverse of the field declarations. Both are
     * int, so swapping them at a call site still compiles.
     */
    public GetRecommendKnowledgeList(String knowledgeId, int pageNumber, int pageSize) {
        this.knowledgeId = knowledgeId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/knowledge/getRecommendKnowledgeList";
    }

    /**
     * List of GetHomeFeeds.FeedItemListData items; null when the response did not fill it.
     */
    public class GetRecommendKnowledgeListRsp extends NewCommonPageData {

        private List<GetHomeFeeds.FeedItemListData> list;

        public List<GetHomeFeeds.FeedItemListData> getList() {
            return list;
        }

        public void setList(List<GetHomeFeeds.FeedItemListData> list) {
            this.list = list;
        }

    }
}
