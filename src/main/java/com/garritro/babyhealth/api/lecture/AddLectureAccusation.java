/*
 * Files a report against lecture content, carrying a category id and name plus free text to
 * addCommentAccusation under LECTURE_BASE; the reply carries no data.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 讲堂添加举报
 *
 */
public class AddLectureAccusation extends APIBaseRequest<APIEmptyResponseData> {
	private int acuid;

	private int categoryId;

	private String categoryName;

	private String content;

	public AddLectureAccusation(int acuid, int categoryId, String categoryName, String content) {
		this.acuid = acuid;
		this.categoryId = categoryId;
		this.categoryName = categoryName;
		this.content = content;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/addCommentAccusation";
	}
}
