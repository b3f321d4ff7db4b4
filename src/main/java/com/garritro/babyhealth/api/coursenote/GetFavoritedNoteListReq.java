/*
 * Targets APIConfig.COLLECT_NOTE_LIST with a page number and a fixed page size of 20, parsing into
 * the shared GetNoteListRsp type.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetFavoritedNoteListReq extends APIBaseRequest<GetNoteListRsp> {

	private int pageSize = 20;
	private int pageNumber;

    public GetFavoritedNoteListReq(int pageNumber) {
        this.pageNumber = pageNumber;
    }

	@Override
	public String getUrl() {
		return APIConfig.COLLECT_NOTE_LIST;
	}
}
