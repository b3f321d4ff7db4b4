/*
 * Requests the tag library by age from the VIP gateway; the reply is decoded as CategoryRspData.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetTagLib : NewAPIBaseRequest<CategoryRspData>() {


    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getTaglibByAge"
    }
}
