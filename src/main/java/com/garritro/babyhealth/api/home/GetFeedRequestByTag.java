/*
 * Requests feeds by tag from the recommendFeeds service, taking a local time at construction and
 * reading the reply with GetHomeFeeds' response type.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetFeedRequestByTag extends APIBaseRequest<GetHomeFeeds.GetHomeFeedsResponse> {

    private long localTime;
    public GetFeedRequestByTag(long localTime){
        this.localTime = localTime;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/recommendFeeds/getFeedRequestByTag";
    }
}
