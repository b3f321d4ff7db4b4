/*
 * Holds noteId, repcid, repuid and content for a note comment reply aimed at
 * APIConfig.NOTE_COMMENT. The response type is reused from AddComment instead of being defined
 * here.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.AddComment;

/**
 * 评论笔记的回复
 *
 */
public class AddNoteCommentReq extends APIBaseRequest<AddComment.AddCommentResponseData> {

	private int noteId;
	private int repcid;
	private int repuid;
	private String content;

	public AddNoteCommentReq(int noteId, int repcid, int repuid, String content) {
		this.noteId = noteId;
		this.repcid = repcid;
		this.repuid = repuid;
		this.content = content;
	}

	@Override
	public String getUrl() {
		return APIConfig.NOTE_COMMENT;
	}
}
