/*
 * Reports that a guess-you-like item is not of interest, sending the request to BASE plus
 * /recommendFeeds/reportNotInterested; the reply type is APIEmptyResponseData.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 对猜你喜欢不感兴趣
 */
public class ReportNotInterestedReq extends APIBaseRequest<APIEmptyResponseData> {

    private String resultId;
    private String abVersion;
    private String id;
    private int productType;

    /**
     * The first three parameters are all Strings, in the order resultId, abVersion, id, so
     * swapping any two of them still compiles.
     */
    public ReportNotInterestedReq(String resultId, String abVersion, String id, int productType) {
        this.resultId = resultId;
        this.abVersion = abVersion;
        this.id = id;
        this.productType = productType;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/recommendFeeds/reportNotInterested";
    }
}
