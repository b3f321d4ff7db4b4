/*
 * Request wrapping the feedback text, stored unchanged from the constructor.
 */
package com.garritro.babyhealth.api.model.request;

public class FeedBackRequest extends BaseRequest {

    private String content;

    public FeedBackRequest(String content) {
        this.content = content;
    }
}
