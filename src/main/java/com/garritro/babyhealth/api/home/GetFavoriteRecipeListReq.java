/*
 * Requests one page of favourite recipes using GetUserRecipeListReq's response type; the page
 * number comes from the constructor and the page size is fixed at 10.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 食谱/菜谱收藏列表
 */
public class GetFavoriteRecipeListReq extends APIBaseRequest<GetUserRecipeListReq.GetUserRecipeListRsp> {

    private int pageNumber;

    private int pageSize = 10;

    public GetFavoriteRecipeListReq(int pageNumber) {
        this.pageNumber = pageNumber;
    }


    @Override
    public String getUrl() {
        return APIConfig.FAVORITE_RECIPE_LIST;
    }
}
