/*
 * Request for a page of the user's own comments, 30 per page. Its endpoint depends on the type
 * code given at construction.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;

public class GetMyComment extends APIBaseRequest<CommentListResponseData> {

	private int pageNumber;

	private int pageSize = 30;

	@OmittedAnnotation
	private int mType;

	public GetMyComment(int pageNumber, int type) {
		this.pageNumber = pageNumber;
		this.mType = type;
	}

	@Override
	public String getUrl() {

		// MY_COUP_COMMENT stays the result for any code other than the three below, for example 0
		// or 3002.
		String url = APIConfig.MY_COUP_COMMENT;

		// comment type codes: 3001 recipe, 3003 note, 3004 audio knowledge
		switch (mType) {

			case 3001:
				url = APIConfig.MY_RECIPE_COMMENT;
				break;

			case 3003:
				url = APIConfig.MY_NOTE_COMMENT;
				break;

			case 3004:
				url = APIConfig.AUDIO_COMMENT_LIST;
				break;
			default:
				break;
		}

		return url;
	}
}
