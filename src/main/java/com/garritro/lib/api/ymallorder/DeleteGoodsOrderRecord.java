/*
 * Deletes the record of a goods order, keyed by goods id and order code, at
 * APIConfig.DELETE_GOODS_ORDER_RECORD. Like CancelOrder it expects APIEmptyResponseData, so it
 * reads no body fields.
 */
package com.garritro.lib.api.ymallorder;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class DeleteGoodsOrderRecord extends NewAPIBaseRequest<APIEmptyResponseData> {
	private int goodsId;
	private String orderCode;

	public DeleteGoodsOrderRecord(int id, String code) {
		goodsId = id;
		orderCode = code;
	}

	@Override
	public String getUrl(){
		return APIConfig.DELETE_GOODS_ORDER_RECORD;
	}

}
