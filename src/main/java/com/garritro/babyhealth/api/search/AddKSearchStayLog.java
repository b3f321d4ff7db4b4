/*
 * Stay-time log for knowledge search results. It keeps the click log's id and keyword, adds
 * staySec, and changes only the URL.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIConfig;

/**
 * 搜索结果停留（搜索知识）
 */
public class AddKSearchStayLog extends AddKSearchResultClickLog {

    private int staySec;

    public AddKSearchStayLog(int kId, String keyword, int staySec) {
        super(kId, keyword);
        this.staySec = staySec;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_KNOWLEDGE_STAY;
    }


}
