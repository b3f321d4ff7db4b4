/*
 * Holds only a note id in nid and always targets APIConfig.CANCEL_COLLECT_NOTE, expecting a
 * response with no fields.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class CancelNoteCollection  extends APIBaseRequest<APIEmptyResponseData> {

	private int nid;

	@Override
	public String getUrl() {
		return APIConfig.CANCEL_COLLECT_NOTE;
	}

	public CancelNoteCollection(int noteId) {
		this.nid = noteId;
	}
}
