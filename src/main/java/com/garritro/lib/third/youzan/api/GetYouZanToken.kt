/*
 * Describes a token request holding an optional kdtId, whose response exposes a nullable cookie
 * key, cookie value and access token, and whose URL is APIConfig.YOU_ZAN_TOKEN.
 */
package com.garritro.lib.third.youzan.api

import com.garritro.lib.api.APIConfig
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.v66.NewAPIBaseRequest

class GetYouZanToken(private val kdtId: String?) : NewAPIBaseRequest<GetYouZanToken.GetYouZanTokenRsp>() {

    class GetYouZanTokenRsp : BaseResponseData() {
        var cookieKey: String? = null
            /**
             * Private setters make these fields read-only to outside callers; each starts null.
             */
            private set
        var cookieValue: String? = null
            private set
        var accessToken: String? = null
            private set
    }

    override fun getUrl(): String {
        return APIConfig.YOU_ZAN_TOKEN
    }
}
