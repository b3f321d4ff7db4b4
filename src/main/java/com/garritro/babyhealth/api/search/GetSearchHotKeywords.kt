/*
 * Describes a hot-keyword request by key type and position, reusing the consult
 * ConsultHotKeywordRspData as its reply type.
 */
package com.garritro.babyhealth.api.search

import com.garritro.babyhealth.api.consult.ConsultGetHotSearchKeyword
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.jetpack.BaseApi

/**
 * 热门搜索
 */
class GetSearchHotKeywords(val keyType: Int, val position: Int)
    : BaseApi<ConsultGetHotSearchKeyword.ConsultHotKeywordRspData>() {
    override fun requestUrl(): String {
        return APIConfig.GET_KEYWORDS
    }
}
