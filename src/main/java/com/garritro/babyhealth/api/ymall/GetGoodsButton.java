/*
 * Requests the exchange button state of one goods item by id and describes the reply. The reply
 * holds yuandou prices for regular and VIP users, a text price, stock, a status code and a
 * ComponentModel for the pre-exchange button.
 */
package com.garritro.babyhealth.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

/**
 * 获取商品按钮
 */

public class GetGoodsButton extends NewAPIBaseRequest<GetGoodsButton.GetGoodsButtonRsp> {

    private int goodsId;

    public GetGoodsButton(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return APIConfig.GET_GOODS_BTN;
    }


    public static class GetGoodsButtonRsp extends BaseResponseData implements Serializable {

        private String otherPrice;

        private int yuandou;

        /**
         * Kept apart from yuandou and read through getVipYuanDou.
         */
        private int vipYuandou;

        private int stock;

        private int status;

        private ComponentModel preExchangeButton;

        public String getOtherPrice() {
            return otherPrice;
        }

        public int getYuanDou() {
            return yuandou;
        }

        public int getStock() {
            return stock;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Only status 1 counts as offline; any other code, 0 included, returns false.
         */
        public boolean isOffline() {
            return status == 1;
        }

        public ComponentModel getPreExchangeButton() {
            return preExchangeButton;
        }

        public int getVipYuanDou() {
            return vipYuandou;
        }
    }
}
