/*
 * Requests one page of yuandou records and models the reply, which groups records by month. The
 * request holds a page size and a page number. The constructor sets the page number and setPageNo
 * changes it, so one instance can fetch later pages. The reply gives hasNext and totalSize for
 * paging, and each MonthBeanRecord holds the BeanRecords of one month.
 */
package com.garritro.babyhealth.api.yuandou;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 获取元豆详情
 */
public class GetYuanDouDetail extends NewAPIBaseRequest<GetYuanDouDetail.GetYuanDouDetailRsp> {

    private int pageSize ;

    private int pageNumber;

    public GetYuanDouDetail(int pageNo) {
        // The page size is fixed at 30 and has no setter, so only the page number varies between
        // requests.
        this.pageSize = 30;
        this.pageNumber = pageNo;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_YUANDOU_DETAIL;
    }

    /**
     * Reuse the request by setting the next page before requesting again. For example, after page
     * 1 reports hasNext as true, call setPageNo(2).
     */
    public void setPageNo(int pageNo) {
        this.pageNumber = pageNo;
    }


    public static class GetYuanDouDetailRsp extends BaseResponseData implements Serializable {

        private boolean hasNext;
        private int totalSize;
        private List<MonthBeanRecord> list;

        public List<MonthBeanRecord> getList() {
            return list;
        }

        public int getTotalSize() {
            return totalSize;
        }

        /**
         * Callers should stop paging when this returns false.
         */
        public boolean hasNext() {
            return hasNext;
        }
    }

    public static class MonthBeanRecord implements Serializable{

        private String month;
        private List<BeanRecord> list;

        public List<BeanRecord> getList() {
            return list;
        }

        public String getMonth() {
            return month;
        }
    }

    /**
     * The last and parent fields have setters, so callers can mark the final record of a group and
     * record its main task on the client.
     */
    public static class BeanRecord implements Serializable {
        private boolean last;

        /**
         * The amount comes back as a String, not a number, so callers must parse it before doing
         * any arithmetic.
         */
        public String getYuanDou() {
            return yuandou;
        }

        public String getType() {
            return type;
        }

        public String getDate() {
            return date;
        }

        public boolean isLast() {
            return last;
        }

        private String yuandou;

        public String getParent() {
            return parent;
        }

        private String type;

        public void setParent(String parent) {
            this.parent = parent;
        }

        // 主任务
        private String parent;
        // 日期
        private String date;

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
