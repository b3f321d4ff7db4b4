/*
 * Requests search suggestions for a keyword, and each Suggest in the reply holds a full word and
 * its highlighted form.
 */
package com.garritro.babyhealth.api.search

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.jetpack.BaseApi

/**
 * 查询搜索词的搜索建议
 */
class GetsSuggest(private val keyword: String, private val keyType: Int)
    : BaseApi<GetsSuggest.GetsSuggestRsp>() {

    /**
     * An inner class, so each instance needs an enclosing GetsSuggest, and private setters keep
     * suggestList read-only outside.
     */
    inner class GetsSuggestRsp : BaseResponseData() {
        //搜索建议词
        var suggestList: List<Suggest>? = null
            private set
    }

    inner class Suggest{
        //搜索整词
        var suggestWord: String? = null
            private set
        //高亮搜索词
        var highlightSuggestWord: String? = null
            private set
    }

    override fun requestUrl(): String {
        return APIConfig.SEARCH_GETSSUGGEST
    }
}
