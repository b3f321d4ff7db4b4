/*
 * Sends the pre-exchange step for a goods id to APIConfig.PRE_EXCHANGE_GOODS. The reply says
 * whether it succeeded and carries a dialog model, a payment switch value and a pay URL.
 */
package com.garritro.lib.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.DialogModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

public class PreExchangeGoods extends NewAPIBaseRequest<PreExchangeGoods.PreExchangeGoodsRsp> {

    private int goodsId;

    public PreExchangeGoods(int id) {
        goodsId = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.PRE_EXCHANGE_GOODS;
    }

    public static class PreExchangeGoodsRsp extends BaseResponseData implements Serializable {

        private DialogModel dialog; // 弹窗组件
        private boolean ok;
        private int payExchangeSwitch;
        private String payUrl;

        public DialogModel getDialog() {
            return dialog;
        }

        public int getPayExchangeSwitch() {
            return payExchangeSwitch;
        }

        public String getPayUrl() {
            return payUrl;
        }

        /**
         * Reads a plain boolean from the reply, unlike the int flags where only 1 means true.
         */
        public boolean isOk() {
            return ok;
        }
    }
}
