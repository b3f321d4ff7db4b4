/*
 * Places an order for a given tid. The response reuses the IsBeginAsk response data, so callers
 * read order, membership and permission fields in the same way.
 */
package com.garritro.babyhealth.api.triagesysinfo;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.nbcode.IsBeginAsk;

/**
 * 下单
 */
public class TriageOrder extends APIBaseRequest<TriageOrder.TriageOrderResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.IM_BASE + "/v41/triageSysInfo/triageOrder";
	}

	public static class TriageOrderResponseData extends IsBeginAsk.IsBeginAskResponseData {
	}

	private int tid;
	public TriageOrder(int tid) {
		this.tid = tid;
	}
}
