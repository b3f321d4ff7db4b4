/*
 * Request for a page of comments by rid and id with a caller-chosen page size, at the v612
 * rcomment/findCommentList path under APIConfig.RECIPE_BASE.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class RecipeFindCommentList extends APIBaseRequest<CommentListResponseData> {

	private int rid;

	private int id;

	private int pageSize;

	public RecipeFindCommentList(int rid, int id, int pageSize) {
		this.rid = rid;
		this.id = id;
		this.pageSize = pageSize;
	}

	@Override
	public String getUrl() {
		return APIConfig.RECIPE_BASE + "/v612/rcomment/findCommentList";
	}

}
