/*
 * Holds mobile, verificationCode and password for registration. The three-argument constructor
 * sets them, and each setter can replace one value later.
 */
package com.garritro.babyhealth.api.model.request;

public class RegisterRequest extends BaseRequest {
    private String mobile;

    private String verificationCode;

    private String password;

    /**
     * Private, so every instance made outside this class comes from the three-argument
     * constructor.
     */
    private RegisterRequest() {
    }

    public RegisterRequest(String mobile, String verificationCode, String password) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
        this.password = password;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
