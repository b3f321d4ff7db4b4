/*
 * Requests recommended recipes with a type chosen at construction; the response pairs one RcData
 * header (body text, category, picture) with a list of items that reuses HomeIndexRs.rsData.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 异步推荐/产检关怀推荐食谱/菜谱
 */
public class FindCarechoseRecipses extends APIBaseRequest<FindCarechoseRecipses.FindCarechoseRecipsesResponseData> {
    /*1=产检推荐，2=异步推荐*/
    private int type;

    /**
     * The type is only stored; getUrl returns the same path whatever its value.
     */
    public FindCarechoseRecipses(int type) {
        this.type = type;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_BASE + "/recipes/v6_3/findCarechoseRecipses";
    }

    public static class FindCarechoseRecipsesResponseData extends BaseResponseData {

        private RcData rc;
        /**
         * The item type comes from HomeIndexRs, so changing that class reshapes this list.
         */
        private List<HomeIndexRs.rsData> rcvs;

        public RcData getRc() {
            return rc;
        }

        public List<HomeIndexRs.rsData> getRcvs() {
            return rcvs;
        }
    }

    public static class RcData {

        private String body;
        private String category;
        private String pic;

        public String getBody() {
            return body;
        }

        public String getCategory() {
            return category;
        }

        public String getPic() {
            return pic;
        }
    }
}
