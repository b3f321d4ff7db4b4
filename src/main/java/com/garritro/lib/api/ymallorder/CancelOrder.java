/*
 * Cancels a goods order, identified by goods id and order code, at APIConfig.CANCEL_GOODS_ORDER.
 * The reply type is APIEmptyResponseData, so no body fields are read.
 */
package com.garritro.lib.api.ymallorder;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class CancelOrder extends NewAPIBaseRequest<APIEmptyResponseData> {
	private int goodsId;
	private String orderCode;

	public CancelOrder(int id, String code) {
		goodsId = id;
		orderCode = code;
	}

	@Override
	public String getUrl(){
		return APIConfig.CANCEL_GOODS_ORDER;
	}

}
