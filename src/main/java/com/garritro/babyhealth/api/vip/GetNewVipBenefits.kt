/*
 * Requests new-member benefits with optional province, city, latitude and longitude strings. It
 * reuses GetVipBenefits' response type, so both endpoints decode into GetVipBenefitsRsp.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class GetNewVipBenefits(var provinceName: String? = null
                        , var cityName: String? = null
                        , var latitude: String? = null
                        , var longitude: String? = null) : APIBaseRequest<GetVipBenefits.GetVipBenefitsRsp>() {

    /**
     * Fixed at 20, the same as GetVipBenefits.pageSize.
     */
    val pageSize = 20
    var needBanner = true

    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getNewVipBenefits"
    }
}
