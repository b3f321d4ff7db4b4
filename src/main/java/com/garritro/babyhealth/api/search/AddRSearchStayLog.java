/*
 * Stay-time log for recipe search results. It keeps the click log's id and keyword, adds staySec,
 * and changes only the URL.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIConfig;

/**
 * 搜索结果停留（搜索食谱）
 */
public class AddRSearchStayLog extends AddRSearchResultClickLog {

    private int staySec;

    public AddRSearchStayLog(int rId, String keyword, int staySec) {
        super(rId, keyword);
        this.staySec = staySec;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_RECIPE_STAY;
    }


}
