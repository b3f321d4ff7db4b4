package com.garritro.babyhealth.api.model.response;

/**
 * 通用返回
 *
 */
public class CommonResponse extends BaseResponse<BaseResponse.BaseResponseData> {
}
