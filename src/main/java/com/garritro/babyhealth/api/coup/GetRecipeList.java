/*
 * Builds a request to COUP_BASE + "/getRecipeList" for a moon-age string and a search type, with
 * the page size and page number chosen by the caller. The reply is a NewCommonPageData page of
 * Feed items.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

public class GetRecipeList extends APIBaseRequest<GetRecipeList.GetRecipeListRsp> {

    private int pageSize;

    private int pageNumber;

    private String moonAgeStr;

    private int searchType;

    /**
     * Nothing has a default here, so even the page size must come from the caller.
     */
    public GetRecipeList(int pageSize, int pageNumber, String moonAgeStr, int searchType) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
        this.moonAgeStr = moonAgeStr;
        this.searchType = searchType;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE+"/getRecipeList";
    }

    public class GetRecipeListRsp extends NewCommonPageData {
        public List<Feed> getFeeds() {
            return feeds;
        }
        private List<Feed> feeds;
    }
}
