/*
 * Request for recommended video feeds for a ugcId, answered with GetRecommendVideosRsp.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetRecommendVideos(
         ugcId:String?,
         requestTime:Long
) : NewAPIBaseRequest<GetRecommendVideosRsp>() {
    /**
     * Mutable, unlike requestTime, so a caller can change ugcId after construction.
     */
    var ugcId: String? = ugcId
    val requestTime:Long = requestTime
    /**
     * Fixed at 20 for every request; it is not a constructor parameter.
     */
    val size:Int = 20

    /**
     * 操作类型
     */
    var refreshType :Int = 0
    /**
     * 推荐类型
     */
    var recommendType = 0

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getRecommendVideos"
    }
}
