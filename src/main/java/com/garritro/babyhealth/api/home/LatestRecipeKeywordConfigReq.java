/*
 * Requests the monthly recipe hot words from the fixed APIConfig.LATEST_RECIPE_HOT_KEYWORD_CONFIG
 * URL; the reply is a list of month and word pairs.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 食谱月份热词
 */
public class LatestRecipeKeywordConfigReq extends APIBaseRequest<LatestRecipeKeywordConfigReq.LatestRecipeKeywordConfigRsp> {
    @Override
    public String getUrl() {
        return APIConfig.LATEST_RECIPE_HOT_KEYWORD_CONFIG;
    }


    public class RecipeKeywordInfor {
        /**
         * 月份：辅食添加方法
         */
        private String month;
        /**
         * 热词
         */
        private String word;

        public String getMonth() {
            return month;
        }

        public String getWord() {
            return word;
        }
    }

    /**
     * getConfigList reads the field ks. As a non-static inner class, each instance needs an
     * enclosing request instance.
     */
    public class LatestRecipeKeywordConfigRsp extends BaseResponseData {
        private List<RecipeKeywordInfor> ks;

        public List<RecipeKeywordInfor> getConfigList() {
            return ks;
        }
    }


}
