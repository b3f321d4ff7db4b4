/*
 * Fetches the list of tag strings users can pick when rating a consultation. The request carries
 * no parameters beyond its fixed endpoint.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetEvaluateTagReq extends APIBaseRequest<GetEvaluateTagReq.GetEvaluateTagResponse> {

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_BASE + "/expertConsult/getEvaluateTag";
    }

    public static class GetEvaluateTagResponse extends BaseResponseData {
        private List<String> tagList;

        public List<String> getTagList() {
            return tagList;
        }
    }
}
