/*
 * Like-reason config request with no own fields, parsed as GetLikeReasonCfgRsp.
 */
package com.garritro.lib.api.liked

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.jetpack.BaseApi

class GetLikeReasonCfg: BaseApi<GetLikeReasonCfgRsp>() {

    override fun requestUrl(): String {
        return APIConfig.BASE + "/liked/getLikeReasonCfg"
    }
}
