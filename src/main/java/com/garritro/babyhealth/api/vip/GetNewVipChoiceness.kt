/*
 * Requests the new VIP choiceness page from the VIP gateway. It carries the needNewVip flag plus
 * optional location strings, a private constant field holds a fixed value, and the reply is
 * decoded as GetNewVipChoicenessRsp.
 */
package com.garritro.babyhealth.api.vip

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class GetNewVipChoiceness(var needNewVip: Boolean,
                          var provinceName: String? = null
                          , var cityName: String? = null
                          , var latitude: String? = null
                          , var longitude: String? = null) : APIBaseRequest<GetNewVipChoicenessRsp>() {
    private val from = "viptab_user"

    override fun getUrl(): String {
        return APIConfig.VIP_GATEWAY + "/vip/getNewVipChoiceness"
    }
}
