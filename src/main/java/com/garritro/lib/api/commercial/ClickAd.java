/*
 * Reports a click on an ad by sending its sn and jump values to the clickAd path under the new API
 * base. The reply type carries nothing beyond the base response data.
 */
package com.garritro.lib.api.commercial;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

/**
 * 点击广告上报
 */
public class ClickAd extends NewAPIBaseRequest<ClickAd.ClickAdResponseData> {

    private String sn;
    private String jump;
    public ClickAd(String sn, String jump) {
        this.sn = sn;
        this.jump = jump;
    }

    @Override
    public String getUrl() {
        return APIConfig.NEW_API_BASE+ "/ad/clickAd";
    }


    public class ClickAdResponseData extends BaseResponseData {

    }


}
