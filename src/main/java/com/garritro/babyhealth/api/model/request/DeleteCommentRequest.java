package com.garritro.babyhealth.api.model.request;

/**
 * 删除知识评论请求
 */
public class DeleteCommentRequest extends BaseRequest {
}
