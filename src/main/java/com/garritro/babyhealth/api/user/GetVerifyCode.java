/*
 * Requests a verification code for a mobile number from APIConfig.GET_VERIFY_CODE; the reply
 * reports only whether that succeeded.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetVerifyCode extends APIBaseRequest<GetVerifyCode.ResponseData> {

	private String mobile;

	private String dialCode;

	public GetVerifyCode(String mobile, String dialCode) {
		// Drops the first character of a non-empty dial code, so "+86" is stored as "86"; a null
		// or empty code is stored unchanged.
		if (!TextUtils.isEmpty(dialCode)) {
			dialCode = dialCode.substring(1, dialCode.length());
		}

		this.mobile = mobile;
		this.dialCode = dialCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.GET_VERIFY_CODE;
	}

	public class ResponseData extends BaseResponseData {
		private boolean isSuccess;

		public ResponseData() {
		}

		public boolean isSuccess() {
			return isSuccess;
		}
	}
}
