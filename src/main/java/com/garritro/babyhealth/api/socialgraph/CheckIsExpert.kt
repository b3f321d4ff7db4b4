/*
 * Request that carries a nullable member id to the socialGraph checkIsExpert endpoint and is typed
 * to return CheckIsExpertRspData.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class CheckIsExpert(val memberId: String?) : NewAPIBaseRequest<CheckIsExpertRspData>() {
    override fun getUrl(): String {
        return APIConfig.BASE + "/socialGraph/checkIsExpert"
    }
}
