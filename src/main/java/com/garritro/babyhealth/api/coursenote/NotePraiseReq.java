/*
 * Praises a note or withdraws the praise. One class serves both, and the constructor's cancel flag
 * picks the endpoint in getUrl.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 课程笔记点赞
 *
 */
public class NotePraiseReq extends APIBaseRequest<APIEmptyResponseData> {

	private int noteId;
	@OmittedAnnotation
	private boolean mIsCancel;

	public NotePraiseReq(int noteId, boolean cancel) {
		this.noteId = noteId;
		this.mIsCancel = cancel;
	}

	@Override
	public String getUrl() {
		// cancel false gives NOTE_PRAISE and true gives CANCEL_NOTE_PRAISE. The flag is fixed at
		// construction, so each direction needs a new object.
		return !mIsCancel ? APIConfig.NOTE_PRAISE : APIConfig.CANCEL_NOTE_PRAISE;
	}
}
