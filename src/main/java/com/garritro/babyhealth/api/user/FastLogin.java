/*
 * Request that logs in with a mobile number and a verification code; its response reuses every
 * login response field and adds a flag saying whether the account was registered.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

import java.io.Serializable;

public class FastLogin extends APIBaseRequest<FastLogin.FastLoginResponseData>{
	private String dialCode;
	private String mobile;
	private String verificationCode;

	public FastLogin(String dialCode, String mobile, String verificationCode) {
		// Trims the dial code the same way as the other requests here: "+1" is stored as "1", and
		// null or empty input is left untouched.
		this.dialCode = !TextUtils.isEmpty(dialCode)?dialCode.substring(1,dialCode.length()):dialCode;
		this.mobile = mobile;
		this.verificationCode = verificationCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.FASTLOGIN;
	}

	/**
	 * Inherits token, user, userSub and the baby age fields from Login.LoginResponseData;
	 * isRegistered simply exposes isRegister.
	 */
	public static class FastLoginResponseData extends Login.LoginResponseData implements Serializable{
		private boolean isRegister;

		public boolean isRegistered() {
			return isRegister;
		}
	}
}
