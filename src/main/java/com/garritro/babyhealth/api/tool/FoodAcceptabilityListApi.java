/*
 * Requests one page of marked food materials for one acceptance level. The constructor fixes the
 * level, page number and page size, and getUrl points to the food materials path under
 * APIConfig.BASE. Entries come back as SearchMaterialReq.MaterialDetailInfo, and hasnext says
 * whether another page exists.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * One page of the food materials the member marked with the given acceptance level.
 */
public class FoodAcceptabilityListApi extends APIBaseRequest<FoodAcceptabilityListApi.FoodAcceptabilityListRes> {

    private int acceptLevel;
    private int pageNum;
    private int pageSize;

    /**
     * No default page size applies, unlike GetLikedGuyList, so the caller passes it on each
     * request.
     */
    public FoodAcceptabilityListApi(int acceptLevel, int pageNum, int pageSize) {
        this.acceptLevel = acceptLevel;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/bFoodMaterials/getFoodAcceptabilityList";
    }

    public static class FoodAcceptabilityListRes extends BaseResponseData {
        private List<SearchMaterialReq.MaterialDetailInfo> list;
        /**
         * Spelled hasnext in lower case, unlike hasNext in the topic responses, and read through
         * isHasnext.
         */
        private boolean hasnext;

        public List<SearchMaterialReq.MaterialDetailInfo> getList() {
            return list;
        }

        public boolean isHasnext() {
            return hasnext;
        }
    }
}
