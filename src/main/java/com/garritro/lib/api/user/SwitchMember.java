/*
 * Requests a switch to another member by sending the member id, a type and two tokens to the
 * switchMember path under APIConfig.BASE. The reply is a full login reply plus a business code and
 * message.
 */
package com.garritro.lib.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class SwitchMember extends APIBaseRequest<SwitchMember.SwitchMemberResponse> {

    /**
     * isBizSuccess tests bizCode against 1 only; a code of 2 is the named expired-token outcome,
     * which callers check through getBizCode.
     */
    public static final int SUCCESS_CODE = 1;
    public static final int EXPIRED_TOKEN_CODE = 2;

    private String memberId;
    private int type;
    private String utoken;
    private String switchUserToken;

    public SwitchMember(String memberId, int type, String utoken, String switchUserToken) {
        this.memberId = memberId;
        this.type = type;
        this.utoken = utoken;
        this.switchUserToken = switchUserToken;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/switchMember";
    }

    public class SwitchMemberResponse extends Login.LoginResponseData {
        private int bizCode;
        private String bizMessage;

        public int getBizCode() {
            return bizCode;
        }

        public String getBizMessage() {
            return bizMessage;
        }

        public boolean isBizSuccess() {
            return bizCode == SUCCESS_CODE;
        }
    }
}
