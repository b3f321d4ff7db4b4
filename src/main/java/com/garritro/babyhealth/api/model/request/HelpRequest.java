/*
 * Request carrying only an appcode string, set in the constructor.
 */
package com.garritro.babyhealth.api.model.request;

public class HelpRequest extends BaseRequest {

    private String appcode;

    public HelpRequest(String appcode) {
        this.appcode = appcode;
    }
}
