/*
 * Requests an exchange at APIConfig.EXCHANGE_GOODS for the goods id given to the constructor. The
 * reply's only own field is a SkipModel.
 */
package com.garritro.lib.api.ymall;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.api.v66.SkipModel;

import java.io.Serializable;

public class ExchangeGoods extends NewAPIBaseRequest<ExchangeGoods.ExchangeGoodsRsp> {

    private int goodsId;

    public ExchangeGoods(int id) {
        goodsId = id;
    }

    @Override
    public String getUrl() {
        return APIConfig.EXCHANGE_GOODS;
    }

    /**
     * Implements Serializable, so the whole reply can go through standard Java serialization.
     */
    public static class ExchangeGoodsRsp extends BaseResponseData implements Serializable {
        private SkipModel skipModel;

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }
}
