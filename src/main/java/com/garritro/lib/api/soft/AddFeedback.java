/*
 * Feedback request that carries a message body and a contact string to the addFeedback path under
 * APIConfig.BASE. Its response type is APIEmptyResponseData, so callers get no payload fields
 * back.
 */
package com.garritro.lib.api.soft;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class AddFeedback extends APIBaseRequest<APIEmptyResponseData> {

    private String content;

    private String contack;

    public AddFeedback(String content, String contack) {
        this.content = content;
        this.contack = contack;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/soft/addFeedback";
    }
}
