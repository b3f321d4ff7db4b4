/*
 * Request that replaces an account's old mobile number with a new one, sent with a verification
 * code to the /v57 user path. Both the old and the new dial codes are normalised by getCode before
 * they are stored.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class UpdateMobile extends APIBaseRequest<UpdateMobile.UpdateMobileResponseData>{

	private String olddialCode;
	private String oldmobile;

	private String dialCode;
	private String mobile;
	private String code;

	public UpdateMobile(String olddialCode,String oldmobile,String dialCode,String mobile,String code){
		this.olddialCode = getCode(olddialCode);
		this.oldmobile = oldmobile;

		this.dialCode = getCode(dialCode);
		this.mobile = mobile;
		this.code = code;
	}

	/**
	 * Returns the dial code without its first character when it is non-empty, so "+44" gives "44".
	 * Null or empty input comes back unchanged, and a one-character code gives an empty string.
	 */
	private String getCode(String dialCode){
		String tmp = !TextUtils.isEmpty(dialCode)?dialCode.substring(1,dialCode.length()):dialCode;
		return tmp;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE+"/v57/user/updatemobile";
	}

	public static class UpdateMobileResponseData extends BaseResponseData {

	}
}
