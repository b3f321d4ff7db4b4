/*
 * Builds a user-info update through the nested Builder. Each setter stores a value and returns the
 * builder so calls can chain, and build copies every builder field into a new request. Fields left
 * unset stay null, and password, verificationCode and mobile can only be set together.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 更新用户信息
 */
public class UpdateUserInforRequest extends BaseRequest {
    /**
     * 用户头像
     */
    private String image;
    /**
     * 清空后新的登录密码
     */
    private String password;
    /**
     * 换绑手机后短信验证码
     */
    private String verificationCode;
    /**
     * 新的手机号码
     */
    private String mobile;
    /**
     * 姓名
     */
    private String nickname;
    /**
     * 宝宝名字
     */
    private String babyname;
    /**
     * 宝宝生日
     */
    private String birthday ;

    /**
     * Private, so the Builder is the only way to create one. It copies all seven fields as they
     * are.
     */
    private UpdateUserInforRequest(Builder builder) {
        image = builder.image;
        password = builder.password;
        verificationCode = builder.verificationCode;
        mobile = builder.mobile;
        nickname = builder.nickname;
        babyname = builder.babyname;
        birthday = builder.birthday;
    }


    public static class Builder {
        private String image;
        private String password;
        private String verificationCode;
        private String mobile;
        private String nickname;
        private String babyname;
        private String birthday ;

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        /**
         * Sets all three values in one call, so setPassword(p, c, m) fills password,
         * verificationCode and mobile. Passing null for any of them leaves that field null.
         */
        public Builder setPassword(String password,String verificationCode,String mobile) {
            this.password = password;
            this.verificationCode = verificationCode;
            this.mobile = mobile;
            return this;
        }


        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder setBabyname(String babyname) {
            this.babyname = babyname;
            return this;
        }

        public Builder setBirthday(String birthday) {
            this.birthday = birthday;
            return this;
        }

        /**
         * Each call makes a new request from the current builder values, so one builder can
         * produce several requests.
         */
        public UpdateUserInforRequest build() {
            return new UpdateUserInforRequest(this);
        }
    }
}
