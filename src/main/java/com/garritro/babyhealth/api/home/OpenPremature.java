/*
 * Sends the premature-week setting, an int given to the constructor, to BASE plus
 * /v64/user/openPremature; the reply reports only a success flag.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 修改孕周类型
 */
public class OpenPremature extends APIBaseRequest<OpenPremature.UpdateGestationWeekResponseData> {


    private int openPremature;

    public OpenPremature(int openPremature) {
        this.openPremature = openPremature;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v64/user/openPremature";
    }

    /**
     * Shares its simple name with UpdateGestationWeek.UpdateGestationWeekResponseData but is a
     * separate type, so refer to it through OpenPremature.
     */
    public static class UpdateGestationWeekResponseData extends BaseResponseData {

        private boolean isSuccess;

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
