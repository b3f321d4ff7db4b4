/*
 * Builds a request to the follow-change tip endpoint, carrying the lastTime given to the
 * constructor, and expects an empty response.
 */
package com.garritro.babyhealth.api.sns;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class GetFollowChange extends APIBaseRequest<APIEmptyResponseData> {

	private long lastTime;

	public GetFollowChange(long lastTime) {
		this.lastTime = lastTime;
	}

	@Override
    public String getUrl() {
        return APIConfig.FOLLOW_CHANGE_TIP;
    }
}
