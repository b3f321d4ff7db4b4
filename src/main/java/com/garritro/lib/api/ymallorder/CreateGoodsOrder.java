/*
 * Creates a goods order at APIConfig.CREATE_GOODS_ORDER from a goods id, an order code and a from
 * value, then reads back the outcome. The reply reports success through orderOkFlag and a
 * failReason string. It also returns the resulting order code, a cashPayFlag, a SkipModel and a
 * uid.
 */
package com.garritro.lib.api.ymallorder;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

/**
 * 生成商品订单
 */
public class CreateGoodsOrder extends NewAPIBaseRequest<CreateGoodsOrder.CreateGoodsOrderRsp> {

    private int goodsId;
    private String orderCode;
    private String from;

    /**
     * All three values are stored as given, with no null or range checks.
     */
    public CreateGoodsOrder(int id, String code, String from) {
        goodsId = id;
        orderCode = code;
        this.from = from;
    }

    @Override
    public String getUrl(){
        return APIConfig.CREATE_GOODS_ORDER;
    }

    public static class CreateGoodsOrderRsp extends BaseResponseData {

        private boolean cashPayFlag;
        private String failReason;
        private String orderCode;
        private SkipModel skipModel;
        private boolean orderOkFlag;
        private int uid;

        public String getFailReason() {
            return failReason;
        }

        /**
         * Read from the reply, separately from the request's own orderCode field.
         */
        public String getOrderCode() {
            return orderCode;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public int getUid() {
            return uid;
        }

        public boolean isCashPayFlag() {
            return cashPayFlag;
        }

        /**
         * Plain boolean from the reply, false unless the reply sets it.
         */
        public boolean isOrderOkFlag() {
            return orderOkFlag;
        }
    }

}
