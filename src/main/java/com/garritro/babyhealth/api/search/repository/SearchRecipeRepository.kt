/*
 * Recipe search against its own endpoint; monthRangeStr is a string that defaults to "1".
 */
package com.garritro.babyhealth.api.search.repository

import com.garritro.lib.api.APIConfig

class SearchRecipeRepository : SearchRepository<SearchResultRspDataRecipe>() {

    var monthRangeStr = "1"

    override fun requestUrl(): String {
        return APIConfig.BASE + "/search/searchAppRecipe"
    }
}
