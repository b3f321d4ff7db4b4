/*
 * Builds a request that reports a recipe or a recipe comment, and always sends it to the same v60
 * endpoint under RECIPE_BASE. The single constructor sets every field, and type tells the two
 * kinds apart.
 */
package com.garritro.lib.api.accusation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

/**
 * 添加举报
 *
 */
public class RecipeAddAccusation extends APIBaseRequest<APIEmptyResponseData> {
    @OmittedAnnotation
    public static final int TYPE_RECIPE = 1;// 食谱
    @OmittedAnnotation
    public static final int TYPE_RECIPE_COMMENT = 2;// 食谱评论

    private String acuid;//	被举报人ID
    private String categoryName;//举报类型名称
    private String content;//	被举报的内容
    private String sid;// 被举报的食谱Id或评论Id
    /**
     * Expected to be TYPE_RECIPE (1) or TYPE_RECIPE_COMMENT (2), but the value is stored as given
     * without a check.
     */
    private int type;//食谱举报、评论举报

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/v60/sRAccusation/addAccusation";
    }

    public RecipeAddAccusation(String acuid, String categoryName, String content, String sid, int type) {
        this.acuid = acuid;
        this.categoryName = categoryName;
        this.content = content;
        this.sid = sid;
        this.type = type;
    }
}
