/*
 * Request for a page of recommended coups. getUrl picks the endpoint from the pregnancy profile,
 * and the response wraps one page of coup details in CoupPageInfor together with its paging
 * numbers.
 */
package com.garritro.babyhealth.api.scouprecom;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * 热门推荐
 */
public class GetsCoupRecom extends APIBaseRequest<GetsCoupRecom.GetsCoupRecomResponseData> {
    private int id;
    /**
     * Page size defaults to 10 and has no setter, so every request asks for pages of 10.
     */
    private int pageSize = 10;
    private String daytime;

    public GetsCoupRecom(int id) {
        this.id = id;
    }

    @Override
    public String getUrl() {
        // The ternary binds before the concatenation. When the profile is pregnant, PREGNANCY_COUP
        // is returned as it is; otherwise the path is appended to COUP_BASE.
        return ProfileUtil.isPregnant(BaseApplication.getContext()) ? APIConfig.PREGNANCY_COUP : APIConfig.COUP_BASE + "/v612/sCoupRecom/getsCoupRecom";
    }

    public static class GetsCoupRecomResponseData extends BaseResponseData implements Serializable {
        private CoupPageInfor pagelist;

        public CoupPageInfor getPagelist() {
            return pagelist;
        }

        @Override
        public boolean isEmpty() {
            // Empty means there is no page at all, or a first page with no items. For example,
            // pageNumber 2 with an empty content list is not empty, so a later page that runs out
            // of items is not reported as empty.
            return pagelist == null || (pagelist.getPageNumber() == 1 && Util.getCount(pagelist.getContent()) == 0);
        }
    }

    public static class CoupPageInfor {
        private List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> content;
        private int pageNumber;
        private boolean hasnext;

        public List<FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail> getContent() {
            return content;
        }

        public int getPageNumber() {
            return pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        private int pageSize;
        private int total;
        private int totalPages;


        public int getTotalPages() {
            return totalPages;
        }

        public boolean isHasnext() {
            return hasnext;
        }
    }
}
