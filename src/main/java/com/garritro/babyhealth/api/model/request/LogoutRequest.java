/*
 * Request with no fields of its own, so only the base switches and URL apply.
 */
package com.garritro.babyhealth.api.model.request;

public class LogoutRequest extends BaseRequest {

    public LogoutRequest() {}
}
