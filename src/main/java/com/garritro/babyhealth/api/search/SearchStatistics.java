/*
 * Base class for search result items that exposes opsRequestMisc and returns an empty string
 * instead of null.
 */
package com.garritro.babyhealth.api.search;

public class SearchStatistics {
    private String opsRequestMisc;

    public String getOpsRequestMisc() {
        return opsRequestMisc==null?"":opsRequestMisc;
    }

}
