/*
 * Request that logs a click on a recipe search result. It holds the recipe id and keyword, and
 * APIEmptyResponseData means no data comes back.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 搜索结果点击记录（搜索食谱）
 */
public class AddRSearchResultClickLog extends APIBaseRequest<APIEmptyResponseData> {

    private int rId;
    private String keyword;

    public AddRSearchResultClickLog(int rId, String keyword) {
        this.rId = rId;
        this.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_RECIPE_CLICK;
    }


}
