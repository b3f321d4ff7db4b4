/*
 * Request with an empty response type whose URL is given at construction and returned unchanged by
 * getUrl.
 */
package com.garritro.lib.api;

public class RouterApiReq extends APIBaseRequest<APIEmptyResponseData> {
    public RouterApiReq(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
