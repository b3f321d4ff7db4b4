/*
 * Describes a paged request for the exchange history and the shape of its reply. The request holds
 * a page number and a fixed page size of 30. The reply gives one page of ExchangeRecord items, a
 * total count and a flag saying whether another page follows. A caller can keep one request object
 * and call setPageNo to move between pages.
 */
package com.garritro.babyhealth.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.List;

/**
 * 获取兑换记录
 */

public class GetExchangeOrders extends NewAPIBaseRequest<GetExchangeOrders.GetExchangeOrdersRsp> {

    private int pageNumber;     // 页码

    /**
     * Fixed at 30 items per page; no method in this class changes it.
     */
    private int pageSize = 30;      // 每页条数

    public GetExchangeOrders(int pageNo) {
        this.pageNumber = pageNo;
    }

    /**
     * Lets the same request be reused for the next page, for example moving from page 1 to page 2
     * when the last reply's hasNext returned true.
     */
    public void setPageNo(int pageNo) {
        this.pageNumber = pageNo;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_EXCHANGE_ORDERS;
    }

    public static class GetExchangeOrdersRsp extends BaseResponseData implements Serializable {

        private boolean hasNext;

        private int totalSize;

        private List<ExchangeRecord> list;

        public List<ExchangeRecord> getList() {
            return list;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public boolean hasNext() {
            return hasNext;
        }
    }

    public static class ExchangeRecord implements Serializable {

        private String goodsUrl;

        private int goodsId;

        private String goodsName;

        private String commercialPrice;

        private int yuandou;

        private String date;

        private String coverPic;

        private ComponentModel statusButton;

        /**
         * Returns the goodsUrl field; this getUrl belongs to the record, not to the request class.
         */
        public String getUrl() {
            return goodsUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getCommercialPrice() {
            return commercialPrice;
        }

        public int getYuanDou() {
            return yuandou;
        }

        public String getDate() {
            return date;
        }

        public String getCoverPic() {
            return coverPic;
        }

        /**
         * Exposes the statusButton field under the name getDetailButton.
         */
        public ComponentModel getDetailButton() {
            return statusButton;
        }
    }
}
