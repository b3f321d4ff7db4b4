/*
 * Builds a request that reports which switch turned push notifications off. SYSTEM_CLOSE (1)
 * stands for the system setting and APP_CLOSE (2) for the in-app one.
 */
package com.garritro.babyhealth.api.push;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 上传推送开关状态
 *
 */
public class IsOpenPush extends APIBaseRequest<APIEmptyResponseData> {

    // 系统设置
    @OmittedAnnotation
    public static final int SYSTEM_CLOSE = 1;

    // app内设置
    @OmittedAnnotation
    public static final int APP_CLOSE = 2;

	private int close_type;

	/**
	 * Any int is stored as given; only 1 and 2 have named constants.
	 */
	public IsOpenPush(int close_type) {
		this.close_type = close_type;
	}

	@Override
	public String getUrl() {
		return APIConfig.PUSH_BASE + "/push/isopenpush";
	}
}
