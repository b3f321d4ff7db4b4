/*
 * Request with no fields of its own, so only the base switches and URL apply.
 */
package com.garritro.babyhealth.api.model.request;

/**
 * 获取举报分类请求
 */
public class FindAccusationCategoryRequest extends BaseRequest {
    public FindAccusationCategoryRequest() {
    }
}
