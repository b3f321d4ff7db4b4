/*
 * Requests recipe hot keywords from APIConfig.SEARCH_RECIPE_HOT_KEYWORD, reusing the
 * FindHotKeyWords response type for its result.
 */
package com.garritro.babyhealth.api.ikeywordclick;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class FindHotRecipeKeyWordReq extends APIBaseRequest<FindHotKeyWords.HotKeyWordResponse> {

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_RECIPE_HOT_KEYWORD;
    }
}
