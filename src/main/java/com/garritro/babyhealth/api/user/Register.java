/*
 * Registers a user at APIConfig.REGISTER. The full constructor takes the mobile number and dial
 * code, a nickname, the baby's name, birthday, sex and delivery type, the pregnancy stage and
 * dates, the verification code and the premature settings. The reply extends the login reply with
 * an isRegister flag.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.io.Serializable;

/**
 * 用户注册
 */
public class Register extends APIBaseRequest<Register.RegisterResponseData> {

    private String mobile;

    private String dialCode;

    private String nickname;

    private String babyname;

    private String birthday;

    private int sex;

    private int deliveryType;
    // 孕周
    private String gestationWeek;
    // 当前阶段
    private int isgestation;
    // 预产期
    private String expected_date;
    private String verificationCode;
    // 早产周期
    private String prematureWeek;
    // 早产开关
    private int prematureOpen;

    /**
     * Private, so a Register can only be built through the two public constructors.
     */
    private Register(){

    }

    @Override
    public String getUrl() {
        return APIConfig.REGISTER;
    }

    /**
     * Sets only the mobile number and dial code, leaving the other fields at null or 0; the dial
     * code is stored exactly as passed.
     */
    public Register(String mobile, String dialCode){
        this.mobile = mobile;
        this.dialCode = dialCode;
    }

    public Register(String mobile, String dialCode, String nickname, String babyname, String birthday, int sex, int deliveryType,
                    String gestationWeek, int isgestation, String expected_date, String verificationCode, String prematureWeek, int prematureOpen){
        // Strips the first character of a non-empty dial code, so "+86" becomes "86", the same as
        // GetVerifyCode does; a null or empty code stays as is.
        if (!TextUtils.isEmpty(dialCode)) {
            dialCode = dialCode.substring(1, dialCode.length());
        }
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.nickname = nickname;
        this.babyname = babyname;
        this.birthday = birthday;
        this.sex = sex;
        this.deliveryType = deliveryType;
        this.gestationWeek = gestationWeek;
        this.isgestation = isgestation;
        this.expected_date = expected_date;
        this.verificationCode = verificationCode;
        this.prematureWeek = prematureWeek;
        this.prematureOpen = prematureOpen;
    }

    public static class RegisterResponseData extends Login.LoginResponseData implements Serializable{

        private boolean isRegister;

        public RegisterResponseData(){
        }

        /**
         * Returns the isRegister field; the accessor name differs from the field name.
         */
        public boolean isRegistered() {
            return isRegister;
        }
    }

}
