/*
 * Builds a request that adds a praise to one item, named by a type code and an id, and reads a
 * share message back from the response. TYPE_KNOWLEDGE (1) and TYPE_COUP (2) are the defined type
 * codes, but the constructor stores any int it is given without checking it.
 */
package com.garritro.babyhealth.api.praise;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;

/**
 * 加咚咚
 *
 */
public class AddPraise extends APIBaseRequest<AddPraise.AddPraiseResponseData> {

	// 点赞对象类型
	@OmittedAnnotation
	public static final int TYPE_KNOWLEDGE = 1;
	@OmittedAnnotation
	public static final int TYPE_COUP = 2;



	private int type;

	private int sid;

	public AddPraise(int type, int sid) {
		this.type = type;
		this.sid = sid;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v50/praise/addPraise";
	}

	public static class AddPraiseResponseData extends BaseResponseData implements Serializable {

		private String sharemsg;

		public String getSharemsg() {
			return sharemsg;
		}
	}

}
