/*
 * Builds the request that asks the new API to send an SMS verification code. The phone number, its
 * dial code and a purpose string from the TYPE_ constants are held as public fields. The response
 * type carries only a wait time, on top of what BaseResponseData holds.
 */
package com.garritro.biz.verifycode;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

/**
 * 发送短信验证码
 */
public class SendSMSVeriyCode extends NewAPIBaseRequest<SendSMSVeriyCode.SendSMSVeriyCodeResponse> {

    /**
     * Values for the type field: the caller picks one to say what the code is for, and each is a
     * plain string, so its exact spelling counts.
     */
    public static final String TYPE_REGISTER = "register";
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_RESETPASSWORD = "resetPassword";
    public static final String TYPE_BIND_MOBILE = "bindMobile";
    public static final String TYPE_UPDATEMOBILE = "updateMobile";
    public static final String TYPE_BOOKING = "booking";
    public static final String TYPE_BIND_SUITE = "bindSuite";
    public static final String TYPE_REPORT = "report";
    public static final String TYPE_HISTORY = "history";
    public static final String TYPE_ADD_PATIENT = "addPatient";
    public static final String TYPE_VISITOR = "visitor";
    public static final String TYPE_VERIFY_SAMS_CLUB = "verifySamsclub";

    public String mobile;
    public String dialCode;
    public String type;

    public SendSMSVeriyCode(String mobile, String dialCode, String type) {
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.type = type;
    }

    @Override
    public String getUrl() {
        // The path is joined onto APIConfig.NEW_API_BASE, so the full URL follows whatever that
        // base is set to.
        return APIConfig.NEW_API_BASE + "/verifyCode/sendSMSVeriyCode";
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing request; waitTime has no
     * setter here and can only be filled by whatever builds the response.
     */
    public class SendSMSVeriyCodeResponse extends BaseResponseData {
        private long waitTime;

        public long getWaitTime() { return waitTime;}
    }
}
