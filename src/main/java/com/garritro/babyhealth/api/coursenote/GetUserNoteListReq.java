/*
 * Requests a page of notes from APIConfig.MY_NOTE_LIST with 20 per page. uid is either left at 0
 * or set to a given value, and both constructors use the same URL.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetUserNoteListReq extends APIBaseRequest<GetNoteListRsp> {

	private int pageSize = 20;
	private int pageNumber;
	private int uid = 0;

    public GetUserNoteListReq(int pageNumber) {
        this.pageNumber = pageNumber;
    }

	@Override
	public String getUrl() {
		return APIConfig.MY_NOTE_LIST;
	}

    /**
     * Uses the same endpoint as the one-argument form; only uid differs.
     */
    public GetUserNoteListReq(int uid, int pageNumber) {
        this.uid = uid;
        this.pageNumber = pageNumber;
    }
}
