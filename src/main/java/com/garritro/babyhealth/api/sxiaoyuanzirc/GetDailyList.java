/*
 * Requests one page of daily reports at a fixed page size and models the paged reply. Page items
 * are GetHotSpot.DailyInfo, so this request and GetHotSpot share one item type.
 */
package com.garritro.babyhealth.api.sxiaoyuanzirc;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取日报列表
 *
 */
public class GetDailyList extends APIBaseRequest<GetDailyList.GetDailyListResponseData> {

    private int pageNumber;

    /**
     * This is not a constructor argument, so every request asks for 30 items per page.
     */
    private int pageSize = 30; //写死的pageSize

    public GetDailyList(int pn) {
        pageNumber = pn;
    }

    @Override
    public String getUrl() {
        return APIConfig.COUP_BASE + "/v61/sXiaoyuanziRc/list";
    }

    /**
     * This is an inner, non-static class, so plain Java code needs an enclosing GetDailyList
     * instance to create it.
     */
    public class GetDailyListResponseData extends BaseResponseData {
        private DailyListInfo rc;
        private String stateTitle;

        public DailyListInfo getRc() {
            return rc;
        }

        public String getStateTitle() {
            return stateTitle;
        }

        @Override
        public boolean isEmpty() {
            return null == rc || Util.getCount(rc.getContent()) == 0;
        }
    }

    public class DailyListInfo {
        private int pageSize;
        private boolean hasnext;
        private int totalPages;
        private List<GetHotSpot.DailyInfo> content;
        private int total;
        private int pageNumber;

        public List<GetHotSpot.DailyInfo> getContent() {
            return content;
        }
    }
}
