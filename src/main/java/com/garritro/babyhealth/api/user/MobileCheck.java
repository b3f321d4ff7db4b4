/*
 * Asks APIConfig.MOBILE_CHECK whether a mobile number is already registered; the constructor
 * stores the number, and the reply's isRegistered flag gives the answer.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class MobileCheck extends APIBaseRequest<MobileCheck.CheckMobileData> {

	private String mobile;

	public MobileCheck(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public String getUrl() {
		return APIConfig.MOBILE_CHECK;
	}

	public static class CheckMobileData extends BaseResponseData {

		private boolean isRegistered;

		public boolean isRegistered() {
			return isRegistered;
		}
	}
}
