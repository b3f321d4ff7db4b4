/*
 * Requests one page of comments for a lecture; page size 20 and type 2 are fixed, while lecture id
 * and page number come from the constructor.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.CommentListResponseData;

public class GetComment extends APIBaseRequest<CommentListResponseData> {

	private int lectureId;

	private int pageSize = 20;

	private int type = 2;

	private int pageNumber;

	public GetComment(int lectureId, int pageNumber) {
		this.lectureId = lectureId;
		this.pageNumber = pageNumber;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/lectureComment/getCommentPage";
	}
}
