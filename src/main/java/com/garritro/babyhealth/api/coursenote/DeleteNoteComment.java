/*
 * Holds a single cid and always targets APIConfig.DELETE_NOTE_COMMENT. The response type is empty,
 * so success carries no fields.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除课程笔记评论或回复
 *
 */
public class DeleteNoteComment extends APIBaseRequest<APIEmptyResponseData> {

	private int cid;

	public DeleteNoteComment(int cid) {
		this.cid = cid;
	}

	@Override
	public String getUrl() {
		return APIConfig.DELETE_NOTE_COMMENT;
	}
}
