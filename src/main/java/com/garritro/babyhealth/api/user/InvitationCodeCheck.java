/*
 * Checks one invitation code against APIConfig.INVITATION_CODE_CHECK; the reply's isOk flag, read
 * through isOK, gives the result.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class InvitationCodeCheck extends APIBaseRequest<InvitationCodeCheck.InvitationCodeCheckData> {

    private String invitationCode;

    public InvitationCodeCheck(String invitationCode){
        this.invitationCode = invitationCode;
    }

    @Override
    public String getUrl() {
        return APIConfig.INVITATION_CODE_CHECK;
    }

    public static class InvitationCodeCheckData extends BaseResponseData{

		/**
		 * Defaults to false and has no setter in this class.
		 */
		private boolean isOk;

        public boolean isOK() {
            return isOk;
        }
	}
}
