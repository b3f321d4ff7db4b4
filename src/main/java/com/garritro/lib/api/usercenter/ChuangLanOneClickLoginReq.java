/*
 * Builds a one-click login request from a result JSON string, keeping only its token next to the
 * given app id; the reply is a standard login reply.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.json.JsonUtil;

public class ChuangLanOneClickLoginReq extends APIBaseRequest<Login.LoginResponseData> {

    private String appId;
    private String token = null;

    public ChuangLanOneClickLoginReq(String resultInfo, String appId) {
        this.appId = appId;
        ResultInfo ri = JsonUtil.fromJson(resultInfo, ResultInfo.class);
        // When fromJson yields null, token stays null and the request is still built; the other
        // parsed ResultInfo fields are not read here.
        if (ri != null) {
            token = ResultInfo.getToken(ri);
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/shanYanOneClickLogin";
    }

    private static class ResultInfo {
        private String appId;
        private String device;
        private String randoms;
        private String sign;
        private String telecom;
        private String timestamp;
        private String token;
        private String version;

        static String getToken(ResultInfo ri) {
            return ri.token;
        }

    }
}
