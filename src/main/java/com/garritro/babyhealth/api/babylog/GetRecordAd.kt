/*
 * Request to the babyLog record advert endpoint, whose reply holds a nullable list of AdInfo.
 */
package com.garritro.babyhealth.api.babylog

import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.commercial.GetAdList

class GetRecordAd : APIBaseRequest<GetRecordAd.GetRecordAdRsp>() {

    override fun getUrl(): String {
        return APIConfig.BASE + "/babyLog/getRecordAd"
    }

    inner class GetRecordAdRsp : BaseResponseData() {
        /**
         * Stays null unless the reply sets it, so readers must handle null.
         */
        var list: List<GetAdList.AdInfo>? = null
    }
}
