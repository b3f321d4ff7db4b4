/*
 * Builds a paged, sorted request for community posts recommended under one knowledge article, at
 * /knowledge/getRecommendUgcList under APIConfig.BASE, with a response holding Feed items. The
 * constructor turns a numeric sort type into the sort string the request carries.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 * 底部 推荐圈子
 */
public class GetRecommendUgcList extends APIBaseRequest<GetRecommendUgcList.GetRecommendUgcListRsp> {
    private String knowledgeId;

    private int pageSize;
    private int pageNumber;
    /**
     * The initial value also covers any sortType the constructor does not match.
     */
    private String sort = "def";

    /**
     * As in GetRecommendKnowledgeList, pageNumber comes before pageSize, and both are unchecked
     * ints.
     */
    public GetRecommendUgcList(String knowledgeId, int pageNumber, int pageSize, int sortType) {
        this.knowledgeId = knowledgeId;
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        // Mapping: 0 gives def, 1 gives desc, 2 gives asc and 3 gives mydesc. Any other value, for
        // example 5 or -1, leaves the initial def.
        if (sortType == 0) {
            sort = "def";
        } else if (sortType == 2) {
            sort = "asc";
        } else if (sortType == 1) {
            sort = "desc";
        } else if (sortType == 3) {
            sort = "mydesc";
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/knowledge/getRecommendUgcList";
    }

    /**
     * Page of Feed items; list is null when the response did not fill it.
     */
    public class GetRecommendUgcListRsp extends NewCommonPageData {

        private List<Feed> list;

        public List<Feed> getList() {
            return list;
        }

        public void setList(List<Feed> list) {
            this.list = list;
        }

    }
}
