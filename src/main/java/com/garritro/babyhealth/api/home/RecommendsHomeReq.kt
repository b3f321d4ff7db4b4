/*
 * Fetches the home-page recommendation list, which comes back as items together with a
 * recommendation id. Each item carries profile text, a label with its colour, a skip target and a
 * follow state. Items are Serializable, so they can be passed on whole.
 */
package com.garritro.babyhealth.api.home

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import java.io.Serializable

class RecommendsHomeReq : APIBaseRequest<RecommendsHomeReq.RecommendsHomeResponseData>() {
    class RecommendsHomeResponseData : BaseResponseData(), Serializable {
        var recommendList: List<RecommendItemData>? = null
        var recommendId: String? = null
    }

    class RecommendItemData : Serializable {
        var nickName: String? = null

        var lableName: String? = null

        //颜色值
        var colorValue: String? = null

        var iconInfo: String? = null
        /**
         * The skip target and its value are kept as raw strings, with no parsing here.
         */
        var skipModel: String? = null
        var skipModelVal: String? = null
        var headPortrait: String? = null

        //简介
        var oneWords: String? = null

        var memberId: String? = null

        var creatorId: String? = null

        //是否已关注
        var follwerFlag = 0

        //推荐勾选
        var isSelect = true
    }

    override fun getUrl(): String {
        return APIConfig.BASE + "/creator/recommendsHome"
    }

}
