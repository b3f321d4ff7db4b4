/*
 * Deletes one recipe comment by id under the same RECIPE_BASE prefix as RecipeAddComment, and
 * expects an empty response type.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 删除食谱评论
 */
public class RecipeDeleteComment extends APIBaseRequest<APIEmptyResponseData> {

    private int id;

    public RecipeDeleteComment(int reqId) {
        id = reqId;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/v60/rcomment/deleteComment";
    }
}
