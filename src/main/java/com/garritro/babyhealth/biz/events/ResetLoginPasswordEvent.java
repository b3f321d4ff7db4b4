package com.garritro.babyhealth.biz.events;

/**
 * Posted after the login password was reset, so the password login screen can fill in the phone
 * (with its area code) and the new password.
 */
public class ResetLoginPasswordEvent {

    private final boolean success;
    private final String areaCode;
    private final String phone;
    private final String password;

    public ResetLoginPasswordEvent(boolean success, String areaCode, String phone, String password) {
        this.success = success;
        this.areaCode = areaCode;
        this.phone = phone;
        this.password = password;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
