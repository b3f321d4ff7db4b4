/*
 * Response envelope for a user information update, whose data payload carries only the usIco
 * string and returns it through its single getter.
 */
package com.garritro.babyhealth.api.model.response;

public class UpdateUserInforResponse extends BaseResponse<UpdateUserInforResponse.UpdateUserInforResponseData> {
    public static class UpdateUserInforResponseData extends BaseResponseData {


        private String usIco;

        public String getUsIco() {
            return usIco;
        }
    }
}
