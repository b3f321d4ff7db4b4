/*
 * Request that logs a click on a knowledge search result. It holds the result id and keyword, and
 * APIEmptyResponseData means no data comes back.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 搜索结果点击记录（搜索知识）
 */
public class AddKSearchResultClickLog extends APIBaseRequest<APIEmptyResponseData> {

    private int kId;
    private String keyword;

    public AddKSearchResultClickLog(int kId, String keyword) {
        this.kId = kId;
        this.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_KNOWLEDGE_CLICK;
    }


}
