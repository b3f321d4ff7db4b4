/*
 * Request to isToBuy under APIConfig.BASE, not CONSULT_BASE, answered as IsToBuyRsp.
 */
package com.garritro.babyhealth.api.consult

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig

class IsToBuy(var isVip: Int) : APIBaseRequest<IsToBuyRsp>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/consult/isToBuy"
    }
}
