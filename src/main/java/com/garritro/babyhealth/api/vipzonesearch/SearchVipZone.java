package com.garritro.babyhealth.api.vipzonesearch;

import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * Searches the member zone's content by keyword; answers in the knowledge search shape.
 */
public class SearchVipZone extends APIBaseRequest<SearchKnows.SearchKnowsResponseData> {

    private String keyword;
    private int pageNo;

    public SearchVipZone(String keyword, int pageNo) {
        this.keyword = keyword;
        this.pageNo = pageNo;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/vipZone/search";
    }
}
