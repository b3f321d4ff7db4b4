/*
 * Request that deletes a comment identified by bcmId at the deleteComment path under
 * APIConfig.COUP_BASE, with APIEmptyResponseData as its reply type.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除评论接口
 */
public class DeleteComment extends APIBaseRequest<APIEmptyResponseData> {

	private int bcmId;

	public DeleteComment(int bcmId) {
		this.bcmId = bcmId;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v50/comment/deleteComment";
	}
}
