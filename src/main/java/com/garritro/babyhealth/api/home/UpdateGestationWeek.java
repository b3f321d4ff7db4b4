/*
 * Sends a gestation week, worked out from a locally chosen time, to BASE plus
 * /v64/user/updateGestationWeek; the reply carries a success flag and an expected_date string.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 根据本地选择时间计算的孕周
 */
public class UpdateGestationWeek extends APIBaseRequest<UpdateGestationWeek.UpdateGestationWeekResponseData> {

    private String gestationWeekNew;

    public UpdateGestationWeek(String gestationWeekNew){
        this.gestationWeekNew = gestationWeekNew;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v64/user/updateGestationWeek";
    }

    /**
     * A static nested type with the same simple name as the OpenPremature response, so qualify it
     * with its outer class when both are used.
     */
    public static class UpdateGestationWeekResponseData extends BaseResponseData {

        private String expected_date;

        private boolean isSuccess;

        public String getExpected_date() {
            return expected_date;
        }

        public boolean isSuccess() {
            return isSuccess;
        }
    }
}
