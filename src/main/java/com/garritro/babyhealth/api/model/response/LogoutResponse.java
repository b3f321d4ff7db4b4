package com.garritro.babyhealth.api.model.response;

/**
 * 注销
 *
 */
public class LogoutResponse extends BaseResponse<BaseResponse.BaseResponseData> {

}
