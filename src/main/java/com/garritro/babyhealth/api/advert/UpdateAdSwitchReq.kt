/*
 * Request that sends a new adSwitch value to the update endpoint; its reply adds no fields of its
 * own.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class UpdateAdSwitchReq(var adSwitch: Int) : NewAPIBaseRequest<UpdateAdSwitchRspData>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/advert/updateAdSwitch"
    }
}
