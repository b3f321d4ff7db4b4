/*
 * Builds the request for the PRE_EXCHANGE_GOODS endpoint for one goods item id. Its reply carries
 * a DialogModel from the app's v66 package, read with getDialog.
 */
package com.garritro.babyhealth.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.v66.DialogModel;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

/**
 * 兑换前信息确认
 */
public class PreExchangeGoods extends NewAPIBaseRequest<PreExchangeGoods.PreExchangeGoodsRsp> {

    /**
     * The request's only input, set once in the constructor.
     */
    private int goodsId;

    public PreExchangeGoods(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return APIConfig.PRE_EXCHANGE_GOODS;
    }

    public static class PreExchangeGoodsRsp extends BaseResponseData implements Serializable {
        private DialogModel dialog;

        public DialogModel getDialog() {
            return dialog;
        }
    }
}
