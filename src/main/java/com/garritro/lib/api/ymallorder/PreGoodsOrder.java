/*
 * Fetches the data needed before an order is created for a goods id, from
 * APIConfig.GET_PRE_ORDER_INFO. The reply wraps a PreGoodsOrderInfo and a vipStatus int. The info
 * carries several text fields, price and coupon details, and the flags cashPayFlag and useHwPay.
 * Its price and yuandou are strings, unlike the int yuandou in GetGoodsButton's reply, so parse
 * them before doing any arithmetic.
 */
package com.garritro.lib.api.ymallorder;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

/**
 * 生成商品生成订单前的预下单数据
 */
public class PreGoodsOrder extends NewAPIBaseRequest<PreGoodsOrder.PreGoodsOrderRsp> {

    private int goodsId;

    public PreGoodsOrder(int id) {
        goodsId = id;
    }

    @Override
    public String getUrl(){
        return APIConfig.GET_PRE_ORDER_INFO;
    }

    public static class PreGoodsOrderRsp extends BaseResponseData {

        private PreGoodsOrderInfo preGoodsOrder;
        /**
         * Kept as a raw int with no boolean accessor; compare its value directly.
         */
        private int vipStatus;

        public PreGoodsOrderInfo getPreGoodsOrder() {
            return preGoodsOrder;
        }

        public int getVipStatus() {
            return vipStatus;
        }

    }

    /**
     * Implements Serializable while PreGoodsOrderRsp does not, so only this inner object can be
     * serialized on its own with standard Java serialization.
     */
    public static class PreGoodsOrderInfo implements Serializable {

        private String buttonCase;
        private boolean cashPayFlag;
        private String couponCase;
        private String couponId;
        private String couponTitle;
        private String coverPic;
        private String goodsUrl;
        private int id; // 商品ID
        private String newMoneyAndTimeCase;
        private String oldMoneyAndTimeCase;
        private String price;
        private String promotionOfIdentity;
        private String title;
        private int type;
        private boolean useHwPay;
        private String yuandou;

        public String getButtonCase() {
            return buttonCase;
        }

        public String getCouponCase() {
            return couponCase;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponTitle() {
            return couponTitle;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public int getId() {
            return id;
        }

        public String getNewMoneyAndTimeCase() {
            return newMoneyAndTimeCase;
        }

        public String getOldMoneyAndTimeCase() {
            return oldMoneyAndTimeCase;
        }

        public String getPrice() {
            return price;
        }

        public String getPromotionOfIdentity() {
            return promotionOfIdentity;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns a String, so a caller that needs a number must parse it and handle empty or
         * non-numeric text.
         */
        public String getYuanDou() {
            return yuandou;
        }

        public boolean isCashPayFlag() {
            return cashPayFlag;
        }

        /**
         * Plain boolean, false unless the reply sets it.
         */
        public boolean isUseHwPay() {
            return useHwPay;
        }
    }

}
