/*
 * Collects or uncollects a recipe, given by rid, with a type value stored alongside it. getUrl
 * returns the RECIPE_FAVORITE constant whatever type holds.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 辅食收藏,取消收藏
 */
public class RecipeCollectionReq extends APIBaseRequest<RecipeCollectionReq.RecipeCollectionRsp> {

    private int type;

    private int rid;

    public RecipeCollectionReq(int rid, int type) {
        this.rid = rid;
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_FAVORITE;
    }

    /**
     * Declared without static, so each instance belongs to an enclosing RecipeCollectionReq; it
     * holds share text and a count that defaults to 0.
     */
    public class RecipeCollectionRsp extends BaseResponseData {
        private String sharemsg;
        private int count;

        public int getCount() {
            return count;
        }

        public String getSharemsg() {
            return sharemsg;
        }
    }
}
