/*
 * Asks the server whether a knowledge item's video address still works: the request holds the item
 * id and the address, and the response reports whether that address is usable plus the address to
 * play.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 校验是否失效视频
 */
public class CheckAndGetVaildVideoUrlReq extends APIBaseRequest<CheckAndGetVaildVideoUrlReq.GetVaildVideoUrlResponse> {

	private String knowledgeId;
	private String url;
	public CheckAndGetVaildVideoUrlReq(String knowledgeId,String url){
		this.knowledgeId=knowledgeId;
		this.url=url;
	}

	public class GetVaildVideoUrlResponse extends BaseResponseData{
		private String newUrl;//如果原地址可用，返回原请求地址，如果不可用，返回新可用地址
		/**
		 * Echo of the address that was checked, kept apart from newUrl, which may differ from it.
		 */
		private String requestUrl;
		private boolean requestUrlVaild;//true原地址可用，false原地址不可用

		public String getNewUrl() {
			return newUrl;
		}

		public String getRequestUrl() {
			return requestUrl;
		}

		public boolean isRequestUrlVaild() {
			return requestUrlVaild;
		}
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/recommendFeeds/checkAndGetVaildVideoUrl";
	}
}
