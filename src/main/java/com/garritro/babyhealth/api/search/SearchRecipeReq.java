/*
 * Paged recipe search. The keyword, page number and a month-range string come from the
 * constructor, and the page size is 20. The response holds recipe items and a food material.
 * RecipeInfo extends SearchCoups.SearchCoupInfor, so each recipe also carries the coup author,
 * identity and tag fields and the inherited getOpsRequestMisc.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.food.SearchMaterialReq;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * 搜索食谱
 */
public class SearchRecipeReq extends APIBaseRequest<SearchRecipeReq.SearchRecipeRsp> {

    private String keyword;
    private int pageNumber;
    private String monthRangeStr;
    private int pageSize = 20;

    public static String[] MOONAGESTRS={"1","2","15","16","17,18","19,20","21,22","23","24","25"};



    public SearchRecipeReq(String keyword, int pageNumber,String monthRangeStr) {
        String firstMonthRange = MOONAGESTRS[0];
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.monthRangeStr=monthRangeStr;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_RECIPE;
    }


    public class SearchRecipeRsp extends NewCommonPageData {
        private List<RecipeInfo> list;
        /**
         * Material details for the keyword, typed as FoodMaterial, which adds nothing to
         * SearchMaterialReq.MaterialDetailInfo.
         */
        private FoodMaterial material;

        public FoodMaterial getFoodMaterial() {
            return material;
        }

        public List<RecipeInfo> getRecipesList() {
            return list;
        }
    }

    public class RecipeInfo extends SearchCoups.SearchCoupInfor {
        /**
         * id, content and title are declared here under plain names. They are separate from the
         * inherited bcpId, bcpContent and bcpTitle, so both sets can be filled from one JSON
         * object.
         */
        private String id;
        private String content;
        private String title;
        private String usMemberId;
        private SkipModel skipModel;


        public String getContent() {
            return content;
        }

        public String getId() {
            return id;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public String getTitle() {
            return title;
        }

        public String getUsMemberId() {
            return usMemberId;
        }
    }

    public class FoodMaterial extends SearchMaterialReq.MaterialDetailInfo {
    }
}
