/*
 * Fetches the feedback list from APIConfig.NEW_API_BASE plus "/sysfeedback/getFeedbackList"; the
 * request has no fields of its own, and the reply exposes a list of FeedbackInfo.
 */
package com.garritro.lib.api.feedback;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.db.table.FeedbackInfo;

import java.util.List;

public class GetFeedbackList extends NewAPIBaseRequest<GetFeedbackList.GetFeedbackListResponse> {


    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE + "/sysfeedback/getFeedbackList";
    }

    /**
     * Declared as an inner, non-static class, so each instance belongs to an enclosing
     * GetFeedbackList object.
     */
    public class GetFeedbackListResponse extends BaseResponseData {

        private List<FeedbackInfo> list;

        public List<FeedbackInfo> getList() {
            return list;
        }
    }
}
