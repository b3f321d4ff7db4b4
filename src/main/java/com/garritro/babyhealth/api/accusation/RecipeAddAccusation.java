/*
 * Builds a report request for a recipe or a recipe comment. Unlike AddAccusation, the caller
 * supplies the content text, and getUrl returns one fixed recipe endpoint whatever the type.
 */
package com.garritro.babyhealth.api.accusation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 提交食谱举报申请
 *
 */
public class RecipeAddAccusation extends APIBaseRequest<APIEmptyResponseData> {

    //食谱
    @OmittedAnnotation
    public static final int TYPE_RECIPE = 1;
    //食谱评论
    @OmittedAnnotation
    public static final int TYPE_RECIPE_COMMENT = 2;

    private int acuid;

    private String categoryName;

    private String content;

    private int sid;

    /**
     * Expected to be TYPE_RECIPE or TYPE_RECIPE_COMMENT; the value plays no part in choosing the
     * URL.
     */
    private int type;

    public RecipeAddAccusation(int acuid, String categoryName, String content, int sid, int type) {
        this.acuid = acuid;
        this.categoryName = categoryName;
        this.content = content;
        this.sid = sid;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/v60/sRAccusation/addAccusation";
    }
}
