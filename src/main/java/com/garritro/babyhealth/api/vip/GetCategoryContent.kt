/*
 * Requests tag content from the VIP gateway using a first and a last node tag id, either of which
 * may be null, and returns CategoryContentRspData.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetCategoryContent(val firstNodeTagId: String?, val lastNodeTagId: String?) : NewAPIBaseRequest<CategoryContentRspData>() {


    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY +  "/vip/getTagContent"
    }
}
