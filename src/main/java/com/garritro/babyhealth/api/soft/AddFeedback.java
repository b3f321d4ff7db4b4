/*
 * Builds a request that posts the feedback text and the contact string, as given to the
 * constructor, to the addFeedback path under APIConfig.BASE; the response carries no data.
 */
package com.garritro.babyhealth.api.soft;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class AddFeedback extends APIBaseRequest<APIEmptyResponseData> {

	private String content;
	private String contack;

	public AddFeedback(String content, String contack) {
		this.content = content;
		this.contack = contack;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/soft/addFeedback";
	}

}
