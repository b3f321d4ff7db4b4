/*
 * Declares a request typed to GetUserExtInfoRspData whose URL appends a fixed user path to
 * APIConfig.BASE.
 */
package com.garritro.lib.api.user

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetUserExtInfo : NewAPIBaseRequest<GetUserExtInfoRspData>() {

    override fun getUrl(): String =
        APIConfig.BASE + "/yxyUser/getMemberExtBizInfo"

}
