/*
 * Request that deletes a comment by id at the v60 rcomment/deleteComment path under
 * APIConfig.RECIPE_BASE, with APIEmptyResponseData as its reply type.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除评论接口
 */
public class RecipeDeleteComment extends APIBaseRequest<APIEmptyResponseData> {

	private int id;

	public RecipeDeleteComment(int id) {
		this.id = id;
	}

	@Override
	public String getUrl() {
		return APIConfig.RECIPE_BASE + "/v60/rcomment/deleteComment";
	}
}
