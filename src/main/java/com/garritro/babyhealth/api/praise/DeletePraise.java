/*
 * Undoes the add request: it sends the same type code and id pair to the deletePraise path under
 * APIConfig.COUP_BASE and expects an empty response.
 */
package com.garritro.babyhealth.api.praise;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 取消咚咚
 *
 */
public class DeletePraise extends APIBaseRequest<APIEmptyResponseData> {

	// 点赞对象类型
	@OmittedAnnotation
	public static final int TYPE_KNOWLEDGE = 1;
	/**
	 * Same values as the add request's constants, so a single type code can be passed to both
	 * requests.
	 */
	@OmittedAnnotation
	public static final int TYPE_COUP = 2;

	private int type;

	private int sid;

	public DeletePraise(int type, int sid) {
		this.type = type;
		this.sid = sid;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v50/praise/deletePraise";
	}

}
