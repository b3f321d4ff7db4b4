/*
 * Request for the broadcast task endpoint under APIConfig.BASE, typed to a response that adds
 * nothing to BaseResponseData.
 */
package com.garritro.lib.api.usertask;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class BroadCastTaskApi extends APIBaseRequest<BroadCastTaskApi.BroadCastTaskRes> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/tools/getBroadCastTask";
	}

	public static class BroadCastTaskRes extends BaseResponseData {

	}
}
