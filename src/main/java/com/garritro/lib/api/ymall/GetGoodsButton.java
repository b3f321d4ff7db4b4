/*
 * Asks APIConfig.GET_GOODS_BTN for the button state of a goods item, given its id and an order
 * code. The reply carries order status, prices, stock, payment parameters and a pre-exchange
 * button model.
 */
package com.garritro.lib.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;

public class GetGoodsButton extends NewAPIBaseRequest<GetGoodsButton.GetGoodsButtonRsp> {

    private int goodsId;

    private String orderCode;

    /**
     * Both values are stored as given without checks, so a null code stays null.
     */
    public GetGoodsButton(int id, String code) {
        goodsId = id;
        orderCode = code;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_GOODS_BTN;
    }

    public static class GetGoodsButtonRsp extends BaseResponseData implements Serializable {

        private String orderCode;	// 下单订单号
        private int orderStatus;	// 下单订单状态
        private String otherPrice;	// 本期价格
        private SkipModel paySkipModel;	// 支付参数
        /**
         * Kept as a raw int with no boolean accessor, so callers compare its value themselves.
         */
        private int payExchangeSwitch;
        private String payUrl;	// 支付链接地址
        private ComponentModel preExchangeButton;	// 预兑换按钮ComponentModel
        private int status; // 1-下线
        private int stock;	// 库存
        private int vipYuandou; // 智慧果定价
        private int yuandou;	// 儿医豆定价

        public String getOrderCode() {
            return orderCode;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public SkipModel getPaySkipModel() {
            return paySkipModel;
        }

        public int getPayExchangeSwitch() {
            return payExchangeSwitch;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public ComponentModel getPreExchangeButton() {
            return preExchangeButton;
        }

        public int getStatus() {
            return status;
        }

        public int getStock() {
            return stock;
        }

        /**
         * The two prices stay apart: this returns vipYuandou, and getYuanDou returns yuandou, both
         * unchanged.
         */
        public int getVipYuanDou() {
            return vipYuandou;
        }

        public int getYuanDou() {
            return yuandou;
        }

        /**
         * True only when status is exactly 1. Any other value, including 0 when the field is
         * unset, means not offline.
         */
        public boolean isOffline() {
            return 1 == status;
        }
    }
}
