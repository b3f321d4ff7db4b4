/*
 * Request that praises a comment or withdraws the praise, as chosen by isPraise; its reply carries
 * the resulting praise count.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 对评论进行赞或取消赞操作
 */
public class CommentPraise extends APIBaseRequest<CommentPraise.CommentPraiseRspData> {

	private int cid;
	private int id;

	@OmittedAnnotation
	private boolean isPraise;

	public CommentPraise(int cid, int id, boolean isPraise) {
		this.id = id;
		this.cid = cid;
		this.isPraise = isPraise;
	}

	@Override
	public String getUrl() {
		// true selects COMMENT_COUP_PRAISE and false selects COMMENT_COUP_CANCEL_PRAISE; in this
		// class the flag is used only here.
		return isPraise ? APIConfig.COMMENT_COUP_PRAISE : APIConfig.COMMENT_COUP_CANCEL_PRAISE;
	}

	public static class CommentPraiseRspData extends BaseResponseData {

		public int getPraisecount() {
			return praisecount;
		}

		private int praisecount;
	}
}
