/*
 * Request to APIConfig.BASE plus /userCenter/resetPassword, carrying the dial code, mobile number,
 * SMS verify code and new password given to the constructor; the reply exposes one int result.
 */
package com.garritro.babyhealth.api.registerlogin;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 重置密码
 */
public class ResetPassword extends APIBaseRequest<ResetPassword.ResetPasswordResponse> {

	private String dialCode;
	private String mobile;
	private String smsVerifyCode;
	private String password;

	public ResetPassword(String dialCode, String mobile, String smsVerifyCode, String password) {
		this.dialCode = dialCode;
		this.mobile = mobile;
		this.smsVerifyCode = smsVerifyCode;
		this.password = password;
	}
	@Override
	public String getUrl() {
		return APIConfig.BASE + "/userCenter/resetPassword";
	}

	/**
	 * Declared without static, so each instance needs an enclosing ResetPassword.
	 */
	public class ResetPasswordResponse extends BaseResponseData {

		private int result;
		public int getResult() {
			return result;
		}

	}

}
