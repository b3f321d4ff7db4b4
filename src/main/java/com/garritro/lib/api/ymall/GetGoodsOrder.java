/*
 * Loads one order by its order code from APIConfig.GET_GOODS_ORDER. The order comes back as the
 * same ExchangeRecord type the order list uses, plus a separate SkipModel.
 */
package com.garritro.lib.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

public class GetGoodsOrder extends NewAPIBaseRequest<GetGoodsOrder.GetGoodsOrderRsp> {

    private String orderCode;

    public GetGoodsOrder(String code) {
        orderCode = code;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_GOODS_ORDER;
    }

    public static class GetGoodsOrderRsp extends BaseResponseData {

        private GetExchangeOrders.ExchangeRecord order;
        /**
         * Separate from the paySkipModel inside the record; the two are read independently.
         */
        private SkipModel paySkipModel;	// 支付参数

        public GetExchangeOrders.ExchangeRecord getOrder() {
            return order;
        }

        public SkipModel getPaySkipModel() {
            return paySkipModel;
        }
    }
}
