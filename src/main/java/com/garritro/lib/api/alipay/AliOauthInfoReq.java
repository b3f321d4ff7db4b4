/*
 * Declares the request for the Alipay sign-in info endpoint under APIConfig.BASE, and the answer
 * type that carries the returned value in its single authInfo string field.
 */
package com.garritro.lib.api.alipay;

/**
 * Reads the parameters of an Alipay sign-in.
 */
public class AliOauthInfoReq extends com.garritro.lib.api.APIBaseRequest<AliOauthInfoReq.AliOauthInfoResponse> implements java.io.Serializable {

    @Override
    public String getUrl() {
        // The path is appended to the shared base address, so changing BASE moves this request
        // too.
        return com.garritro.lib.api.APIConfig.BASE + "/alipay/getOauthInfo";
    }

    public static class AliOauthInfoResponse extends com.garritro.lib.api.BaseResponseData implements java.io.Serializable {
        private String authInfo;

        public String getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(String authInfo) {
            this.authInfo = authInfo;
        }
    }
}
