/*
 * Requests the user-center compareMobile endpoint with a dial code and a mobile number, and
 * exposes the reply's business code and message as they arrive.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 * <b>类描述：</b>比对手机号码实名认证<br/>
 */
public class CompareMobile extends APIBaseRequest<CompareMobile.CompareMobileResponse>{

    /**
     * Named values for business codes, SUCCESS 1 and ERROR 2; the response returns bizCode as a
     * raw int, so the caller compares it against these.
     */
    public static final int ERROR = 2;
    public static final int SUCCESS = 1;

    private String dialCode;
    private String mobile;

    public CompareMobile(String dialCode, String mobile) {
        this.dialCode = dialCode;
        this.mobile = mobile;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/compareMobile";
    }

    public class CompareMobileResponse extends BaseResponseData {

        public int getBizCode() {
            return bizCode;
        }

        public String getBizMessage() {
            return bizMessage;
        }

        private int bizCode;
        private String bizMessage;

    }

}
