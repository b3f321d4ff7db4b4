/*
 * Sends a new expected due date, given as a String, to BASE plus /v40/user/updateExpectedday; the
 * reply returns a success flag and an ageinfo string.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 更改预产期
 */

public class UpdateExpectedDay extends APIBaseRequest<UpdateExpectedDay.ResponseData> {


    private String expected;

    public UpdateExpectedDay(String expected) {
        this.expected = expected;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v40/user/updateExpectedday";
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing UpdateExpectedDay.
     */
    public class ResponseData extends BaseResponseData {

        private boolean isSuccess;

        private String ageinfo;


        public boolean isSuccess() {
            return isSuccess;
        }

        public String getAgeinfo() {
            return ageinfo;
        }
    }
}
