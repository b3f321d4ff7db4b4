/*
 * Requests only the user block from BASE plus "/v60/home/indexus", returning the same UsInfor type
 * as the full home response.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.UsInfor;

/**
 * 首页主request
 * 
 */
public class HomeIndexUs extends APIBaseRequest<HomeIndexUs.HomeIndexUsResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/v60/home/indexus";
	}

	/**
	 * 首页返回结果model
	 * 
	 */
	public static class HomeIndexUsResponseData extends BaseResponseData {
		/**
		 * 用户信息
		 */
		private UsInfor us;

		/**
		 * Returns us as stored; this class has no setter for it.
		 */
		public UsInfor getUs() {
			return us;
		}
	}

}
