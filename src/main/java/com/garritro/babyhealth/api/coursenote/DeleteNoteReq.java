/*
 * Holds one note id, nid, for APIConfig.DELETE_NOTE. Like the other deletions, it expects an empty
 * response type.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除笔记
 *
 */
public class DeleteNoteReq extends APIBaseRequest<APIEmptyResponseData> {

	private int nid;

	public DeleteNoteReq(int nid) {
		this.nid = nid;
	}

	@Override
	public String getUrl() {
		return APIConfig.DELETE_NOTE;
	}
}
