/*
 * Builds the third-party registration request. The constructor copies all seventeen arguments into
 * same-named fields without checking them. getUrl points the request at the thirdPartyRegisterNew
 * path under APIConfig.BASE, and the reply is parsed as ThirdPartyRegisterResponseData. That
 * response type adds nothing to the login response data, so a registration reply has the same
 * shape as a login reply.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.io.Serializable;

/**
 * 请求第三方注册接口
 */
public class ThirdPartyRegister extends APIBaseRequest<ThirdPartyRegister.ThirdPartyRegisterResponseData> {

    private String thirdPartyId;

    private int thirdPartyType;

    private String thirdPartyToken;

    private String nickname;

    private String babyname;

    private String birthday;

    private int sex;

    private int deliveryType;

    private String gestationWeek;

    private int isgestation;

    private String expected_date;

    private String mobile ;

    private String dialCode;

    private String verificationCode;

    private String prematureWeek;

    private int prematureOpen;

    private String unionid;


    /**
     * Argument order matters because several neighbours share a type, such as birthday and
     * gestationWeek (both String) or sex and deliveryType (both int), so swapped arguments still
     * compile.
     */
    public ThirdPartyRegister(String thirdPartyId, int thirdPartyType, String thirdPartyToken, String nickname,
                              String babyname, String birthday, int sex,int  deliveryType ,String  gestationWeek ,
                              int  isgestation, String expected_date, String mobile , String dialCode
                              ,String verificationCode ,String  prematureWeek , int prematureOpen, String unionid) {

        this.thirdPartyId = thirdPartyId;
        this.thirdPartyType = thirdPartyType;
        this.thirdPartyToken = thirdPartyToken;
        this.nickname = nickname;
        this.babyname = babyname;
        this.birthday = birthday;
        this.sex = sex;
        this.deliveryType = deliveryType;
        this.gestationWeek = gestationWeek;
        this.isgestation = isgestation;
        this.expected_date = expected_date;
        this.mobile = mobile;
        this.dialCode = dialCode;
        this.verificationCode = verificationCode;
        this.prematureWeek = prematureWeek;
        this.prematureOpen = prematureOpen;
        this.unionid = unionid;

    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/user/thirdPartyRegisterNew";
    }

    /**
     * Login here resolves to the Login class of this same package, since no class named Login is
     * imported. The class is Serializable and declares no members of its own.
     */
    public static class ThirdPartyRegisterResponseData extends Login.LoginResponseData implements Serializable{

    }
}
