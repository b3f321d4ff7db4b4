/*
 * Request for the verify-code area codes at APIConfig.BASE; its response carries all the area
 * codes as one string.
 */
package com.garritro.lib.api.verifycode;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

public class GetAreaCodes extends NewAPIBaseRequest<GetAreaCodes.AreaCodesResponse> {
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/verifyCode/getAreaCodes";
    }

    /**
     * As a non-static inner class, each instance is bound to an enclosing GetAreaCodes instance.
     */
    public class AreaCodesResponse extends BaseResponseData {

        private String areaCodes;

        public String getAreaCodes() {
            return areaCodes;
        }

    }
}
