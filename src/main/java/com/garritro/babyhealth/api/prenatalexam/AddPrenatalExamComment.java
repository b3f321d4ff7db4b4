/*
 * Posts a comment or reply for a prenatal exam week to a fixed endpoint and returns the AddComment
 * response.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.comment.AddComment;

public class AddPrenatalExamComment extends APIBaseRequest<AddComment.AddCommentResponseData>{

	private String content;
	private int pid;
	private int repuid;
	private int week;

	/**
	 * @param content 内容
	 * @param pid 父id
	 * @param repuid 回复的那个人id
	 */
	public AddPrenatalExamComment(String content,int pid,int repuid, int week) {
		this.content = content;
		this.pid = pid;
		this.repuid = repuid;
		this.week = week;
	}

	@Override
	public String getUrl() {
		return APIConfig.PRENATAL_EXAM_ADD_COMMENT;
	}
}
