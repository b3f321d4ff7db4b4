/*
 * Likes or unlikes a lecture comment, choosing the endpoint from whether the comment is already
 * praised; the reply type is CommentPraiseRspData.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.comment.CommentPraise;

/**
 * 评论点赞/取消点赞
 *
 */
public class AddCommentPraise extends APIBaseRequest<CommentPraise.CommentPraiseRspData> {
	private int cmId;
	private int lectureId;
	
	@OmittedAnnotation
	private boolean isPraised;

	/**
	 * Both ids are int, so swapping lectureId and cmId at a call site still compiles.
	 */
	public AddCommentPraise(int lectureId, int cmId, boolean isPraised) {
		this.cmId = cmId;
		this.lectureId = lectureId;
		this.isPraised = isPraised;
	}

	@Override
	public String getUrl() {
		// isPraised true sends delPraise to remove the like; false sends addPraise.
		return APIConfig.LECTURE_BASE + (isPraised ? "/lectureComment/delPraise" : "/lectureComment/addPraise");
	}
	
}
