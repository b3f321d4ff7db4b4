/*
 * Describes a paged request for record tips: the constructor takes a page number, getUrl returns
 * the endpoint constant from APIConfig, and the response wraps one page of tips together with its
 * paging totals.
 */
package com.garritro.babyhealth.api.hint;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取记录提示列表
 */
public class GetRecordTip extends APIBaseRequest<GetRecordTip.GetRecordTipRsp> {

    /**
     * Page index given to the constructor; nothing in this class changes it afterwards.
     */
    private int pageNumber;

    /**
     * Page size is fixed at 30 and has no setter, so every request built here asks for the same
     * size.
     */
    private int pageSize = 30;

    public GetRecordTip(int pageNumber) {
        this.pageNumber=pageNumber;
    }


    public class GetRecordTipRsp extends BaseResponseData {

        private GetRecordTipPageData hints;

        public GetRecordTipPageData getPageData() {
            return hints;
        }

        @Override
        public boolean isEmpty() {
            // Empty when the page object is absent or Util.getCount finds no tips in its content,
            // e.g. a page that arrives with zero tips returns true.
            return (hints == null || Util.getCount(hints.getContent()) == 0);
        }
    }

    public class GetRecordTipPageData {
        private int pageNumber;
        private int pageSize;

        private int total;
        private int totalPages;

        private List<APIEmptyResponseData.RecordTip> content;

        public List<APIEmptyResponseData.RecordTip> getContent() {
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

        public int getTotalPages() {
            return totalPages;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_RECORD_TIP_LIST;
    }
}
