/*
 * Push request whose URL joins PUSH_BASE with the fixed path /push/isopenpush. It carries the
 * close_type given to the constructor and gets an empty response. SYSTEM_CLOSE is 1 and APP_CLOSE
 * is 2.
 */
package com.garritro.lib.api.push;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

public class IsOpenPush extends APIBaseRequest<APIEmptyResponseData> {
	private int close_type;
	public IsOpenPush(int close_type){
		this.close_type=close_type;
	}
	@OmittedAnnotation
	public static final int SYSTEM_CLOSE = 1;
	@OmittedAnnotation
	public static final int APP_CLOSE = 2;

	@Override
	public String getUrl() {
		return APIConfig.PUSH_BASE + "/push/isopenpush";
	}
	
}
