/*
 * Request that adds a comment with text, pid and rid at the v60 rcomment/addComment path under
 * APIConfig.RECIPE_BASE. It reuses AddComment.AddCommentResponseData as its reply type.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 添加一个评论
 */
public class RecipeAddComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

	private String content;
	private int pid;
	private int rid;

	public RecipeAddComment(String content, int type, int rid) {
		this.content = content;
		this.pid = type;
		this.rid = rid;
	}

	@Override
	public String getUrl() {
		return APIConfig.RECIPE_BASE + "/v60/rcomment/addComment";
	}
}
