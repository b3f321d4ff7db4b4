/*
 * Posts a new lecture comment to lectureComment/addComment and expects AddCommentResponseData
 * back.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.AddComment;

/**
 * 添加讲堂评论
 *
 */
public class AddLectureComment extends APIBaseRequest<AddComment.AddCommentResponseData> {
	private String cmContent;
	private int lectureId;
	private int pid;

	/**
	 * Argument order is lectureId, pid, then the text, unlike the field order; the two ints can be
	 * swapped without a compile error.
	 */
	public AddLectureComment(int lectureId, int pid, String cmContent) {
		this.cmContent = cmContent;
		this.lectureId = lectureId;
		this.pid = pid;
	}



    @Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/lectureComment/addComment";
	}
}
