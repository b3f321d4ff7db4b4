/*
 * Declares the request for the user-center endpoint agreeAppUserAgreement, built on
 * APIConfig.BASE, whose response adds no fields to BaseResponseData.
 */
package com.garritro.babyhealth.api.clause;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class AgreeClauseRequest extends APIBaseRequest<AgreeClauseRequest.AgreeClauseResponse> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/userCenter/agreeAppUserAgreement";
	}

	public class AgreeClauseResponse extends BaseResponseData {
	}
}
