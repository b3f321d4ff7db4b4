/*
 * Request that asks for an SMS to a mobile number under the /v57 user path, with the dial code
 * trimmed like in the other requests; its response has a single isSuccess flag.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class SendChangeSms extends APIBaseRequest<SendChangeSms.SendChangeSmsResponseData>{
	private String mobile;
	private String dialCode;

	public SendChangeSms(String dialCode,String mobile){
		// Reassigns the parameter before storing it rather than writing the field directly; the
		// result matches the other constructors, so "+1" is stored as "1" and null stays null.
		dialCode = !TextUtils.isEmpty(dialCode)?dialCode.substring(1,dialCode.length()):dialCode;
		this.mobile = mobile;
		this.dialCode = dialCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE+"/v57/user/sendchangesms";
	}

	public static class SendChangeSmsResponseData extends BaseResponseData{
		public boolean isSuccess() {
			return isSuccess;
		}

		private boolean isSuccess;
	}

}
