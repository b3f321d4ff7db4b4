/*
 * Asks the newer API whether a union login exists for a partner pair and type, and gets back an
 * int result.
 */
package com.garritro.lib.api.usercenter;

import android.text.TextUtils;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

/**
 * 检查是否存在联合登录
 */
public class CheckUnionLogin extends NewAPIBaseRequest<CheckUnionLogin.CheckUnionLoginResponse> {

    private String mainPartnerId;       // 主合作方

    private String secondPartnerId;     // 合作细分

    private int type;

    public CheckUnionLogin(String mainPartnerId, String secondPartnerId, int type) {
        // For type 5 the caller's mainPartnerId is ignored. It is replaced by the device MAC
        // address, or by APIUtils.getUUID when the MAC is null or empty. All other types keep the
        // given id.
        if (type == 5) {
            String macAddress = APIUtils.getMACAddress();
            this.mainPartnerId = TextUtils.isEmpty(macAddress) ? APIUtils.getUUID() : macAddress;
        } else {
            this.mainPartnerId = mainPartnerId;
        }
        this.secondPartnerId = secondPartnerId;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE+"/userCenter/checkUnionLogin";
    }

    public class CheckUnionLoginResponse extends BaseResponseData {

        private int result;

        public int getResult() {
            return result;
        }
    }
}
