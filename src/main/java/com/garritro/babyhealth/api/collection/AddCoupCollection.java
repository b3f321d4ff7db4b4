/*
 * Adds one article, given by coupId, to the user's collection. The URL is COUP_BASE plus a fixed
 * v50 path, and the reply carries a collection id and share text.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 收藏文章
 * 
 * 
 */
public class AddCoupCollection extends APIBaseRequest<AddCoupCollection.AddCoupCollectionResponseData> {

	private String coupId;

	public AddCoupCollection(String coupId) {
		this.coupId = coupId;
	}

	@Override
	public String getUrl() {
		// Built on each call by joining COUP_BASE with the path.
		return APIConfig.COUP_BASE+"/v50/collection/addCoupCollection";
	}

	public static class AddCoupCollectionResponseData extends BaseResponseData implements Serializable {

		/**
		 * 收藏id
		 */
		private int collectionId;

		/** 收藏文章时的分享信息 */
		private String sharemsg;

		public String getSharemsg() {
			return sharemsg;
		}
	}
}
