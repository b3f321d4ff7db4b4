/*
 * Paged request for advert feeds, where pageNo is the page asked for; the reply is
 * GetsAdFeedsRspData.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetsAdFeedsReq(var pageNo: Int) : NewAPIBaseRequest<GetsAdFeedsRspData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/advert/getsAdFeeds"
    }
}
