package com.garritro.babyhealth.api.bfoodmaterials;

import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * Fetches the food materials for one month; the response also carries the neighbouring months.
 */
public class FindMaterialMonth extends APIBaseRequest<FindMaterialMonth.FindMaterialMonthRsp> {

    private int m;

    public FindMaterialMonth(int month) {
        this.m = month;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECIPE_BASE + "/canEat/findMaterialByMonth";
    }

    public static class FindMaterialMonthRsp extends BaseResponseData {
        private List<SearchMaterialReq.MaterialDetailInfo> fms;
        private int premonth;
        private int nextmonth;

        public List<SearchMaterialReq.MaterialDetailInfo> getList() {
            return fms;
        }

        public int getNextMonth() {
            return nextmonth;
        }

        public int getPreMonth() {
            return premonth;
        }

        @Override
        public boolean isEmpty() {
            // Empty only when there are no materials and the previous and next months are equal, so
            // an empty list with distinct neighbour months does not count as empty.
            return Util.getCount(fms) == 0 && premonth == nextmonth;
        }
    }
}
