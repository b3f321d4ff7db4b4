/*
 * Paged request for UGC links for the given bizNo, filtered by keyword and ordered by sort. It
 * sends pageNo and pageSize, and the reply parses as GetCoupLinksData.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetCoupLinks(
        val bizNo :String?,
        val pageNo: Int,
        val pageSize:Int,
        val keyword:String?,
        val sort: Int

) : NewAPIBaseRequest<GetCoupLinksData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/coup/getUgcLinks"
    }
}
