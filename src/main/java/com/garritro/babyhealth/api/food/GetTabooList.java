/*
 * Describes a paged request for taboo food materials, filtered by stage and confinement type and
 * bound to GET_TABOO_LIST. Its response pairs paging counts and a taboo string with a list of
 * SearchMaterialReq.MaterialDetailInfo items, and it overrides isEmpty.
 */
package com.garritro.babyhealth.api.food;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetTabooList extends APIBaseRequest<GetTabooList.TabooMaterialRsp>{

    private int stage;

    private int confinementType;

    private int pageNumber;

    /**
     * Defaults to 20 and is never reassigned here.
     */
    private int pageSize = 20;

    public GetTabooList(int pageNumber, int stage, int confinementType) {
        this.pageNumber = pageNumber;
        this.stage = stage;
        this.confinementType = confinementType;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_TABOO_LIST;
    }

    /**
     * A non-static inner class, so in Java each instance needs an enclosing GetTabooList instance.
     */
    public class TabooMaterialRsp extends BaseResponseData {

        private int pageNumber;

        private int pageSize;

        private int totalPages;

        private String taboo;

        private int total;

        private List<SearchMaterialReq.MaterialDetailInfo> fms;

        public List<SearchMaterialReq.MaterialDetailInfo> getFms() {
            return fms;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getTaboo() {
            return taboo;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPages() {
            return totalPages;
        }

        @Override
        public boolean isEmpty() {
            // In Java, && binds tighter than ||, so this is true when fms is null on any page, or
            // when page 1 has a list that Util.getCount counts as zero. A non-null empty list on
            // page 2 is therefore not empty.
            return fms == null || pageNumber == 1 && Util.getCount(fms) == 0;
        }
    }

}
