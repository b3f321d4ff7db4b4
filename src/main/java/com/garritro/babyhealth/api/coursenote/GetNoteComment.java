/*
 * Holds a note id nid, an id field and a fixed page size of 30 for APIConfig.GET_NOTE_COMMENTS,
 * returning the shared comment list data.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.CommentListResponseData;

/**
 * 获取笔记评论
 *
 */
public class GetNoteComment extends APIBaseRequest<CommentListResponseData> {

	private int pageSize = 30;
	private int nid;
	private int id;

	public GetNoteComment(int nid, int id) {
		this.nid = nid;
		this.id = id;
	}

	@Override
	public String getUrl() {
		return APIConfig.GET_NOTE_COMMENTS;
	}
}
