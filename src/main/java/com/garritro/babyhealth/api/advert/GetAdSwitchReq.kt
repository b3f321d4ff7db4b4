/*
 * Request to the advert switch endpoint under APIConfig.BASE, answered by GetAdSwitchRspData.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetAdSwitchReq : NewAPIBaseRequest<GetAdSwitchRspData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/advert/getAdSwitch"
    }
}
