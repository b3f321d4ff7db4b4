/*
 * Posts a comment on a recipe, storing the text, pid and rid. It reuses AddComment's response
 * type, so the new comment id is read through the same getId fallback.
 */
package com.garritro.babyhealth.api.comment;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class RecipeAddComment extends APIBaseRequest<AddComment.AddCommentResponseData> {

    private String content;

    private int pid;

    private int rid;

    public RecipeAddComment(String content, int pid, int rid) {
        this.content = content;
        this.pid = pid;
        this.rid = rid;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/v60/rcomment/addComment";
    }

}
