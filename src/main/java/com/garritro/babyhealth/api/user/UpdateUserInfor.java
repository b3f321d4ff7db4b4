/*
 * Updates profile data through the nested Builder. Each Builder setter stores its value and also
 * overwrites url with the endpoint for that value. build copies every Builder field into the
 * request and keeps the Builder itself, and getUrl reads the url from that kept Builder. Because
 * each setter replaces url, the last setter called decides where the request goes, but values from
 * earlier setters are still copied in. The reply type adds an icon string and an expected date to
 * the empty response.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.io.File;

/**
 * 更新用户信息定义
 */
public class UpdateUserInfor extends APIBaseRequest<UpdateUserInfor.UpdateHeadImageData> {

    private File image;

    private String dialCode;

    private String password ;

    private String verificationCode ;

    private String mobile;

    private String nickname;

    private String babyname ;

    private String birthday;

    /**
     * sex starts at -1 both here and in Builder, so a request built without setSex carries -1
     * rather than 0.
     */
    private int sex = -1 ;

    private String gestationWeek;

    private int deliveryType ;

    /**
     * This constructor leaves builder null, and getUrl dereferences builder, so getUrl needs an
     * instance made by Builder.build.
     */
    public UpdateUserInfor() {

    }


    @Override
    public String getUrl() {
        // For example, new Builder().setNickname("a").setSex(1).build() returns
        // APIConfig.UPDATE_SEX here, not UPDATE_NICKNAME. If no setter was called, the Builder's
        // url is still null and that null is returned.
        return builder.getUrl() ;
    }


    @OmittedAnnotation
    private Builder builder;

    /**
     * The constructor is private so that values and url come from one Builder. The Builder
     * reference is kept and asked for the url on every getUrl call, so later setter calls on the
     * same Builder change the url of a request that was already built, but not its copied fields.
     */
    private UpdateUserInfor(Builder builder) {
        this.image = Builder.getImage(builder);
        this.dialCode = Builder.getDialCode(builder);
        this.password = Builder.getPassword(builder);
        this.verificationCode = Builder.getVerificationCode(builder);
        this.mobile = Builder.getMobile(builder);
        this.nickname = Builder.getNickname(builder);
        this.babyname = Builder.getBabyname(builder);
        this.birthday = Builder.getBirthday(builder);
        this.sex = Builder.getSex(builder);
        this.gestationWeek = Builder.getGestationWeek(builder);
        this.deliveryType = Builder.getDeliveryType(builder);
        this.builder = builder;
    }

    /**
     * This is the reply type for every update the Builder can choose, not only the image. usIco
     * and expected_date are null unless the reply fills them.
     */
    public static class UpdateHeadImageData extends APIEmptyResponseData {

        private String usIco;

        private String expected_date;

        public String getUsIco() {
            return usIco;
        }

        public String getExpected_date() {
            return expected_date;
        }
    }

    public static class Builder {
        private File image;
        private String dialCode;
        private String password ;
        private String verificationCode ;
        private String mobile;
        private String nickname;
        private String babyname ;
        private String birthday;
        private int sex = -1 ;
        private String gestationWeek;
        private int deliveryType ;
        /**
         * url is the only Builder field read by a public getter, and the other fields reach the
         * outer class through the package-private static accessors below.
         */
        private String  url ;

        public String getUrl() {
            return url;
        }

        public UpdateUserInfor build() {
            return new UpdateUserInfor(this);
        }

        public Builder setBabyname(String babyname) {
            this.babyname = babyname;
            url = APIConfig.UPDATE_BABYNAME ;
            return this;
        }

        public Builder setBirthday(String birthday) {
            this.birthday = birthday;
            url = APIConfig.UPDATE_BIRTHDAY ;
            return this;
        }

        public Builder setDeliveryType(int deliveryType) {
            this.deliveryType = deliveryType;
            url = APIConfig.BASE + "/v30/user/updateDeliveryType";
            return this;
        }

        public Builder setGestationWeek(String gestationWeek) {
            this.gestationWeek = gestationWeek;
            url = APIConfig.BASE + "/v30/user/updateGestationWeek";
            return this;
        }

        public Builder setImage(File image) {
            this.image = image;
            url = APIConfig.UPDATE_HEADER_IMAGE ;
            return this;
        }

        public Builder setNickname(String nickname) {
            this.nickname = nickname;
            url = APIConfig.UPDATE_NICKNAME ;
            return this;
        }

        /**
         * The four values are stored together and url becomes RESET_PASSWORD. For dialCode, "+86"
         * becomes "86", null or "" is kept as is, and a lone "+" becomes "".
         */
        public Builder setPassword(String password, String verificationCode, String mobile, String dialCode) {
            // 去掉区号的首字符
            this.dialCode = !TextUtils.isEmpty(dialCode) ? dialCode.substring(1, dialCode.length()) : dialCode;
            this.password = password;
            this.verificationCode = verificationCode;
            this.mobile = mobile;
            url = APIConfig.RESET_PASSWORD;
            return this;
        }

        public Builder setSex(int sex) {
            this.sex = sex;
            url = APIConfig.UPDATE_SEX ;
            return this;
        }

        /**
         * These accessors are static and package-private, and the private constructor uses them to
         * copy each field.
         */
        static File getImage(Builder b) {
            return b.image;
        }

        static String getDialCode(Builder b) {
            return b.dialCode;
        }

        static String getPassword(Builder b) {
            return b.password;
        }

        static String getVerificationCode(Builder b) {
            return b.verificationCode;
        }

        static String getMobile(Builder b) {
            return b.mobile;
        }

        static String getNickname(Builder b) {
            return b.nickname;
        }

        static String getBabyname(Builder b) {
            return b.babyname;
        }

        static String getBirthday(Builder b) {
            return b.birthday;
        }

        static int getSex(Builder b) {
            return b.sex;
        }

        static String getGestationWeek(Builder b) {
            return b.gestationWeek;
        }

        static int getDeliveryType(Builder b) {
            return b.deliveryType;
        }
    }
}
