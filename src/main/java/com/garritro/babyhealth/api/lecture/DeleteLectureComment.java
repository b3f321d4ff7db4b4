/*
 * Deletes one lecture comment, identified by lecture id and comment id, through
 * lectureComment/delComment; the reply carries no data.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除评论（讲堂）
 *
 */
public class DeleteLectureComment extends APIBaseRequest<APIEmptyResponseData> {
	private int cmId;
	private int lectureId;

	/**
	 * lectureId comes first and cmId second; both are int, so a swapped call still compiles.
	 */
	public DeleteLectureComment(int lectureId, final int cmId) {
		this.cmId = cmId;
		this.lectureId = lectureId;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/lectureComment/delComment";
	}
}
