/*
 * Requests the exchange of one goods item, chosen by its id, from the APIConfig.EXCHANGE_GOODS
 * endpoint; the reply type carries only a SkipModel, read through its getter.
 */
package com.garritro.babyhealth.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;

/**
 * 兑换商品
 */

public class ExchangeGoods extends NewAPIBaseRequest<ExchangeGoods.ExchangeGoodsRsp> {

    /**
     * Set once by the constructor and never changed, so each item needs its own request object.
     */
    private int goodsId;

    public ExchangeGoods(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public String getUrl() {
        return APIConfig.EXCHANGE_GOODS;
    }

    public static class ExchangeGoodsRsp extends BaseResponseData implements Serializable {
        private SkipModel skipModel;

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }
}
