/*
 * Pages through the coups of one resource, 30 per page, from GET_LIST_COUP_BY_RESOURCE. The
 * resource is named by its resource code, resource id and ship code.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取接圈列表by resId 定制话题列表用接口。
 */
public class GetCoupListByResource extends APIBaseRequest<GetCoupListByResource.GetCoupListByResourceRsp> {

	private String resourceId;

	private String resourceCode;

	private String shipCode;

	private int pageNumber;

	private int pageSize = 30;

	/**
	 * 获取接圈列表
	 * 
	 * @param pageNumber
	 *            第几页
	 */
	public GetCoupListByResource(int pageNumber, String resourceCode, String resourceId, String shipCode) {
		// Parameters arrive as pageNumber, resourceCode, resourceId, shipCode, with three Strings
		// in a row, so each call must keep that order.
		this.resourceId = resourceId;
		this.resourceCode = resourceCode;
		this.pageNumber = pageNumber;
		this.shipCode = shipCode;
	}

	@Override
	public String getUrl() {
		return APIConfig.GET_LIST_COUP_BY_RESOURCE;
	}

	public static class GetCoupListByResourceRsp extends NewCommonPageData {
		private List<Feed> feeds;

		public List<Feed> getList() {
			return feeds;
		}

		/**
		 * Depends only on the feed count, not on the page number, so any page without feeds counts
		 * as empty.
		 */
		@Override
		public boolean isEmpty() {
			return Util.getCount(feeds) == 0;
		}

	}
}
