/*
 * Request with no fields of its own, aimed at the /v66 user path; its response reports a binding
 * flag (isbd), a mobile number and a dial code through plain getters.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetBindingMobile extends APIBaseRequest<GetBindingMobile.GetBindingMobileResponseData>{

	@Override
	public String getUrl() {
		return APIConfig.BASE+"/v66/user/getbindingmobile";
	}

	/**
	 * The getters hand values back exactly as received, so dialCode is not trimmed here as it is
	 * in the request classes.
	 */
	public static class GetBindingMobileResponseData extends BaseResponseData{
		private boolean isbd;
		private String mobile;
		private String dialCode;

		public String getDialCode() {
			return dialCode;
		}

		public boolean isbd() {
			return isbd;
		}

		public String getMobile() {
			return mobile;
		}

	}


}
