/*
 * Builds a request for the knowledge hot-coup list address, keyed by a kid and a page number, with
 * the page size fixed at 20. It is typed so that its reply is a HotCoupListRsp, which wraps one
 * page of coups.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.util.Util;

public class GetHotCoupListReq extends APIBaseRequest<GetHotCoupListReq.HotCoupListRsp> {

	private int kid;

	private int pageNumber;

	/**
	 * No constructor sets this, so every request asks for 20 per page.
	 */
	private int pageSize = 20;

	public GetHotCoupListReq(int kid, int pageNumber) {
		this.kid = kid;
		this.pageNumber = pageNumber;
	}

	public class HotCoupListRsp extends BaseResponseData {

		public FindCoupPageByKidRequest.FindMyCoupPageResponseData.CoupPage getHotCoupPage() {
			return hotCoupPage;
		}

		private FindCoupPageByKidRequest.FindMyCoupPageResponseData.CoupPage hotCoupPage;

		@Override
		public boolean isEmpty() {
			// Counts as empty when there is no page at all, or when Util.getCount reports zero for
			// its content; a page object holding an empty content list is still empty.
			return hotCoupPage == null || Util.getCount(hotCoupPage.getContent()) == 0;
		}
	}

	@Override
	public String getUrl() {
		return APIConfig.KNOWLEDGE_HOT_COUP_LIST;
	}

}
