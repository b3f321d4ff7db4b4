package com.garritro.lib.api.follow

import com.garritro.lib.api.BaseResponseData
import java.io.Serializable

/**
 * 获取用户推荐
 */
class RecommendsHomeResponseData : BaseResponseData(), Serializable {
    var recommendId: String? = null

    /**
     * May be null when absent, so callers handle both null and empty lists.
     */
    var recommendList: List<RecommendItemData>? = null
}
