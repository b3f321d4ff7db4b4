/*
 * Paged consult search. The constructor takes the page number and keyword, and the page size is
 * fixed at 20. SearchConsultRsp adds the list of consult cases to the paging fields of
 * NewCommonPageData.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

/**
 * 搜索咨询接口
 */
public class SearchConsultReq extends APIBaseRequest<SearchConsultReq.SearchConsultRsp> {

    private int pageNumber;

    private String keyword;

    private int pageSize = 20;

    public SearchConsultReq(int pageNumber, String keyword) {
        this.pageNumber = pageNumber;
        this.keyword = keyword;
    }

    @Override
    public String getUrl() {
        return APIConfig.SEARCH_CONSULT;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing SearchConsultReq.
     */
    public class SearchConsultRsp extends NewCommonPageData {
        private List<GetConsultCaseList.ConsultCaseInfo> list;

        public List<GetConsultCaseList.ConsultCaseInfo> getList() {
            return list;
        }

        public void setList(List<GetConsultCaseList.ConsultCaseInfo> list) {
            this.list = list;
        }
    }
}
