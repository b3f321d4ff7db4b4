/*
 * Binds a mobile number to a member and account, reusing LoginByMobile's mobile, dial code and SMS
 * code fields but posting to its own bindMobile path. The reply is a full login reply plus a
 * business code and message, an ExistsMember record and a dialog text that callers may set. The
 * three constants name the bizCode outcomes, and only BIND_SUCCESS counts as success.
 */
package com.garritro.lib.api.usercenter;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.user.Login;

import java.io.Serializable;

public class BindMobile extends LoginByMobile<BindMobile.BindMobileRsp> {

    public static final int BIND_SUCCESS = 1;
    public static final int BIND_SAME = 2;
    public static final int BIND_OCCUPY = 3;

    private String memberId;

    private String accountId;

    public BindMobile(String dialCode, String mobile, String smsVerifyCode, String memberId, String accountId) {
        // The parent takes mobile before dial code, so the arguments are reordered here; passing
        // them in this constructor's own order would swap the two values.
        super(mobile, dialCode, smsVerifyCode);
        this.memberId = memberId;
        this.accountId = accountId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/bindMobile";
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BindMobile.
     */
    public class BindMobileRsp extends Login.LoginResponseData {
        private int bizCode;
        private String bizMessage;
        private ExistsMember existsMember;
        private String dialog;

        public int getBizCode() {
            return bizCode;
        }

        public String getBizMessage() {
            return bizMessage;
        }

        public String getDialog() {
            return dialog;
        }

        public ExistsMember getExistsMember() {
            return existsMember;
        }

        /**
         * True only for bizCode 1; BIND_SAME and BIND_OCCUPY both read as false here.
         */
        public boolean isBizSuccess() {
            return bizCode == BIND_SUCCESS;
        }

        /**
         * dialog is the only reply field with a setter, so callers can replace its text after
         * parsing.
         */
        public void setDialog(String dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * Profile record carried in the bind reply. It holds both an encrypted mobile and a separate
     * realPhone field, and realPhone is the only field with a setter, so callers can overwrite it.
     */
    public static class ExistsMember implements Serializable {
        private String backIco;
        private long birthday;
        private String city;
        private String country;
        private long createAt;
        private String dialCode;
        private String encryptId;
        private String encryptMobile;
        private String realPhone;
        private int grade;
        private String ico;
        private String imToken;
        private int level;
        private String nickName;
        private String province;
        private String qnIco;
        private String realName;
        private int sex;
        private String signature;
        private String tag;

        public String getBackIco() {
            return backIco;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public long getCreateAt() {
            return createAt;
        }

        public String getDialCode() {
            return dialCode;
        }

        public String getEncryptId() {
            return encryptId;
        }

        public String getEncryptMobile() {
            return encryptMobile;
        }

        public int getGrade() {
            return grade;
        }

        public String getIco() {
            return ico;
        }

        public String getImToken() {
            return imToken;
        }

        public int getLevel() {
            return level;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProvince() {
            return province;
        }

        public String getQnIco() {
            return qnIco;
        }

        public String getRealName() {
            return realName;
        }

        public String getRealPhone() {
            return realPhone;
        }

        public int getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getTag() {
            return tag;
        }

        public void setRealPhone(String realPhone) {
            this.realPhone = realPhone;
        }
    }
}
