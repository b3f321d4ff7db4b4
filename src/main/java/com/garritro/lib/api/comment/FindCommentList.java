/*
 * Request for a page of comments by cid and id with a caller-chosen page size, at the v612
 * findCommentList path under APIConfig.COUP_BASE. The reply is a CommentListResponseData.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class FindCommentList extends APIBaseRequest<CommentListResponseData> {

	private String cid;

	private int id;

	private int pageSize;

	public FindCommentList(String cid, int id, int pageSize) {
		this.cid = cid;
		this.id = id;
		this.pageSize = pageSize;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v612/comment/findCommentList";
	}

}
