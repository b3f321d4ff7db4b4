/*
 * Submits a vote on a topic: the topic id plus the chosen options packed into the single string
 * oids, sent to COUP_BASE + "/v61/talk/addTalkVoteOption"; the response type adds nothing to
 * BaseResponseData.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class AddTalkVoteOption  extends APIBaseRequest<AddTalkVoteOption.AddTalkVoteOptionResponse> {
	
	public AddTalkVoteOption(int id, String oids) {
		this.id = id;
		this.oids = oids;
	}
	
	private int id;
	
	private String oids;

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v61/talk/addTalkVoteOption";
	}

	public static class AddTalkVoteOptionResponse extends BaseResponseData {

	}

}
