/*
 * Fetches one page of the user's own comments, 30 per page. A type code chosen at construction
 * selects which list endpoint getUrl returns.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.comment.CommentListResponseData;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 我的评论
 *
 *
 */
public class GetMyComment extends APIBaseRequest<CommentListResponseData> {

    private int pageSize = 30;

    private int pageNumber;

    @OmittedAnnotation
    private int mType = 3000;

    public GetMyComment(int reqPageNumber, int type) {
        pageNumber = reqPageNumber;
        mType = type;
    }

    @Override
    public String getUrl() {
        // 默认为专题评论
        String url = APIConfig.MY_COUP_COMMENT;

        // Codes 3001, 3003 and 3004 map to the recipe, note and audio lists. Every other code
        // falls back to the topic list, including the initial 3000, which the constructor always
        // overwrites.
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
