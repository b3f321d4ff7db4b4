package com.garritro.babyhealth.api.model.response;

/**
 * 晒图分页查询
 *
 */
public class FindCoupPageByKidResponse extends BaseResponse<FindMyCoupPageResponse.FindMyCoupPageResponseData> {
}
