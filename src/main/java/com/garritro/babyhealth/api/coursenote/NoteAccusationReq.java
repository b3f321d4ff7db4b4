/*
 * Holds acuid, a category id and name, sid and type for APIConfig.NOTE_ACCUSATION, expecting a
 * response with no fields.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 提交笔记被举报通知
 *
 */
public class NoteAccusationReq extends APIBaseRequest<APIEmptyResponseData> {

	private String acuid;
	private int categoryId;
    private String categoryName;
	private String content;
	private String sid;
	/**
	 * Stored exactly as passed, since this class does no range check on type or categoryId.
	 */
	private int type;

	// the first argument is not sent; content is always empty
	public NoteAccusationReq(String unused, String acuid, int categoryId, String categoryName, String sid, int type) {
		this.acuid = acuid;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.sid = sid;
        this.type = type;
		this.content = "";
	}

	@Override
	public String getUrl() {
		return APIConfig.NOTE_ACCUSATION;
	}
}
