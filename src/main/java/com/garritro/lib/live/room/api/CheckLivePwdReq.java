/*
 * Request to /live/checkLivePwd built from a live id and the entered password; its response tells
 * whether the check passed.
 */
package com.garritro.lib.live.room.api;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class CheckLivePwdReq extends APIBaseRequest<CheckLivePwdReq.CheckLivePwdResponse> {

    public static final int PASS_VERIFY = 1;

    private final String liveId;

    private final String enterPwd;

    public CheckLivePwdReq(String liveId,String enterPwd) {
        this.liveId=liveId;
        this.enterPwd=enterPwd;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE+"/live/checkLivePwd";
    }

    public static class CheckLivePwdResponse extends BaseResponseData{

        /**
         * True only when checkResult is 1, the same value as PASS_VERIFY. The field's default of 0
         * reads as not passed.
         */
        public boolean isPassVerify() {
            return checkResult==1;
        }


        private int checkResult;
    }

}
