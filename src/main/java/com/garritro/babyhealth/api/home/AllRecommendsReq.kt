/*
 * Pages through the full recommendation list by sending a page number and a page size. The reply
 * holds recommendation items plus paging fields.
 */
package com.garritro.babyhealth.api.home

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData

/**
 * 推荐列表页请求
 */
class AllRecommendsReq(var pageNumber: Int,
                       var pageSize: Int) : APIBaseRequest<AllRecommendsReq.AllRecommendsResponseData>() {

    class AllRecommendsResponseData : BaseResponseData() {
        /**
         * Reuses the item type from the home recommendations request.
         */
        var recommendList: List<RecommendsHomeReq.RecommendItemData>? = null
        /**
         * Paging state: whether a later page exists, and the overall item count.
         */
        var hasNext = false
        var totalCount = 0
    }

    override fun getUrl(): String {
        return APIConfig.BASE + "/creator/allRecommends"
    }

}
