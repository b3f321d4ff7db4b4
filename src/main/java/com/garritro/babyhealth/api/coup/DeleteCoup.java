/*
 * Deletes one coup by its id through APIConfig.COUP_DELETE and reads the reply as
 * APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除指定的泡泡
 */
public class DeleteCoup extends APIBaseRequest<APIEmptyResponseData> {

	private String id;

	/**
	 * 删除指定的泡泡
	 * 
	 * @param id
	 *            泡泡ID
	 */
	public DeleteCoup(String id) {
		this.id = id;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_DELETE;
	}
}
