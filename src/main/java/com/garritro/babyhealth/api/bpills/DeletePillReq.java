/*
 * Deletes the pill record with the given id through the fixed DELETE_PILL endpoint.
 */
package com.garritro.babyhealth.api.bpills;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class DeletePillReq extends APIBaseRequest<APIEmptyResponseData> {
	/**
	 * The record id to delete; it is set once in the constructor.
	 */
	private int btId;

	public DeletePillReq(int btId) {
		this.btId = btId;
	}
	@Override
	public String getUrl() {
		return APIConfig.DELETE_PILL;
	}
}
