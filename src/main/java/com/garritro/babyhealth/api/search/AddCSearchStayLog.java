/*
 * Stay-time log for coup search results. It reuses the click log's id and keyword, adds staySec,
 * and points to its own endpoint.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.lib.api.APIConfig;

/**
 * 搜索专辑
 */
public class AddCSearchStayLog extends AddCSearchResultClickLog {

    private int staySec;

    public AddCSearchStayLog(int cId, String keyword, int staySec) {
        super(cId, keyword);
        this.staySec = staySec;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_LOG_COUP_STAY;
    }


}
