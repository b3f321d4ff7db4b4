/*
 * Asks APIConfig.INVITATION_CHECK whether an invitation code is required; the reply's isRequired
 * flag answers that.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class InvitationCheck extends APIBaseRequest<InvitationCheck.InvitationCheckData> {

    private int number;

    /**
     * Leaves number at its default of 0; the other constructor sets it explicitly.
     */
    public InvitationCheck(){

    }

    @Override
    public String getUrl() {
        return APIConfig.INVITATION_CHECK;
    }

    public InvitationCheck(int number){
        this.number = number;
    }

    public static class InvitationCheckData extends BaseResponseData{

		private boolean isRequired;//邀请码是否必填

        public boolean isRequired() {
            return isRequired;
        }
	}
}
