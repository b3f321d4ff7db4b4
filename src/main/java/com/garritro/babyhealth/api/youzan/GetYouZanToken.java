/*
 * Requests a token from the APIConfig.YOU_ZAN_TOKEN endpoint with no parameters of its own; the
 * reply gives an access token together with a cookie key and value.
 */
package com.garritro.babyhealth.api.youzan;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

/**
 * 获取有赞token
 */

public class GetYouZanToken extends NewAPIBaseRequest<GetYouZanToken.GetYouZanTokenRsp> {

    @Override
    public String getUrl() {
        return APIConfig.YOU_ZAN_TOKEN;
    }

    /**
     * Unlike the other reply types in these files, this one does not declare Serializable.
     */
    public static class GetYouZanTokenRsp extends BaseResponseData {
        private String cookieValue;

        private String cookieKey;

        private String accessToken;

        public String getCookieValue() {
            return cookieValue;
        }

        public String getCookieKey() {
            return cookieKey;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
