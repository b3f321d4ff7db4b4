/*
 * Login through an external account. The request holds the external id, a numeric provider type
 * and the provider's token, and the response extends the normal login response. On top of the
 * inherited session and profile fields, the response says whether the account was registered and
 * whether a mobile number is still needed, along with a mobileText string.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;

public class ThirdPartyLogin extends APIBaseRequest<ThirdPartyLogin.ThirdPartyLoginResponseData>{
	/**
	 * Provider codes for thirdPartyType; values 1 to 3 match the codes listed on
	 * UserInfor.thirdPartyType, and value 4 adds one more.
	 */
	@OmittedAnnotation
	public static final int TYPE_QQ = 1;
	@OmittedAnnotation
	public static final int TYPE_WEIXIN = 2;
	@OmittedAnnotation
	public static final int TYPE_SINA_WEIBO = 3;
	@OmittedAnnotation
	public static final int TYPE_HUAWEI = 4;

	private String thirdPartyId;
	/**
	 * Stored as a raw int. The constructor does not check it against the TYPE_ constants, so any
	 * value passes through.
	 */
	private int thirdPartyType;
	private String thirdPartyToken;
	
	public ThirdPartyLogin(String thirdPartyId,int thirdPartyType,String thirdPartyToken){
		this.thirdPartyId = thirdPartyId;
		this.thirdPartyType = thirdPartyType;
		this.thirdPartyToken = thirdPartyToken;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE+"/user/thirdPartyLogin";
	}

	/**
	 * Declares its own isRegister flag with the same name as FastLoginResponseData; the two
	 * classes are siblings under LoginResponseData, not parent and child.
	 */
	public static class ThirdPartyLoginResponseData extends Login.LoginResponseData implements Serializable{
		private boolean isNeedMobile;
		private String mobileText;

		private boolean isRegister;

		public boolean isRegistered() {
			return isRegister;
		}

		public boolean isNeedMobile() {
			return isNeedMobile;
		}

		public String getMobileText() {
			return mobileText;
		}
	}
}
