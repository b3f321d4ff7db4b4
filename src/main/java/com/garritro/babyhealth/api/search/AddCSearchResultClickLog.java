/*
 * Request that logs a click on a coup search result. It holds the result id and the search
 * keyword, and its response carries no data.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 搜索专辑
 */
public class AddCSearchResultClickLog extends APIBaseRequest<APIEmptyResponseData> {

    private int cId;
    private String keyword;

    public AddCSearchResultClickLog(int cId, String keyword) {
        this.cId = cId;
        this.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_COUP_CLICK;
    }


}
