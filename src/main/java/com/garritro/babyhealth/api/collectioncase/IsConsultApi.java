/*
 * Request that asks the IM service at the isConsult path whether a consultation is in progress.
 * The response holds one boolean, which also has a setter so callers can change it locally.
 */
package com.garritro.babyhealth.api.collectioncase;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 是否在问诊中
 */
public class IsConsultApi extends APIBaseRequest<IsConsultApi.IsConsultResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/isConsult";
    }

    public static class IsConsultResponseData extends BaseResponseData {
        private boolean isConsult;

        public boolean isConsult() {
            return isConsult;
        }

        public void setConsult(boolean consult) {
            isConsult = consult;
        }
    }
}
