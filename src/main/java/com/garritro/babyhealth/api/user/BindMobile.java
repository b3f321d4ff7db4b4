/*
 * Request that binds a mobile number using a verification code; the constructor stores the trimmed
 * dial code, the number and the code, and getUrl points at the /v66 user path under
 * APIConfig.BASE.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class BindMobile extends APIBaseRequest<BindMobile.BindMobileResponseData>{

	private String dialCode;
	private String mobile;
	private String code;

	public BindMobile(String dialCode,String mobile,String code){
		// A non-empty dial code loses its first character, so "+86" becomes "86"; null or empty
		// input is kept as it is.
		this.dialCode = !TextUtils.isEmpty(dialCode)?dialCode.substring(1,dialCode.length()):dialCode;
		this.mobile = mobile;
		this.code = code;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE+"/v66/user/bdmobile";
	}

	public static class BindMobileResponseData extends BaseResponseData{

	}

}
