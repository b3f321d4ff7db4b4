/*
 * Request with no parameters to APIConfig.CHECK_PHONE_BIND whose response turns two int flags into
 * booleans and carries a warning string.
 */
package com.garritro.lib.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 查看设备是否被绑定
 *
 */
public class CheckPhoneBind extends APIBaseRequest<CheckPhoneBind.CheckPhoneBindRsp> {

    @Override
    public String getUrl() {
        return APIConfig.CHECK_PHONE_BIND;
    }

    public static class CheckPhoneBindRsp extends BaseResponseData {

        /**
         * isBind and isSwitchOn treat only 1 as true, so 0, 2 or any other value reads as false.
         */
        private int isbd;
        private String warn;
        /**
         * 0或者1（0代表关闭，1代表打开）开关是否打开
         */
        private int onoff;

        public boolean isBind() {
            return isbd == 1;
        }

        public String getWarning() {
            return warn;
        }

        public boolean isSwitchOn() {
            return onoff == 1;
        }

    }

}
