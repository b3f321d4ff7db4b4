/*
 * Removes one article, given by coupId, from the user's collection; the reply is
 * APIEmptyResponseData and the URL is COUP_BASE plus the v50 delete path.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 取消收藏文章
 * 
 * 
 */
public class DeleteCoupCollection extends APIBaseRequest<APIEmptyResponseData> {

	private String coupId;

	public DeleteCoupCollection(String coupId){
		this.coupId = coupId;
	}
	
	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE+"/v50/collection/deleteCoupCollection";
	}	
	
}
