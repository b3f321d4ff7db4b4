/*
 * Records one height and weight pair through the pregnancy add endpoint; the reply carries no
 * data.
 */
package com.garritro.babyhealth.api.busergestation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * 新增体重、身高
 */
public class AddGestationHWReq extends APIBaseRequest<APIEmptyResponseData> {

    /**
     * 身高
     */
    private float h;

    /**
     * 体重
     */
    private float w;

    /**
     * The argument order is height, then weight, stored as h and w; swapping the arguments would
     * swap the values.
     */
    public AddGestationHWReq(float h, float w) {
        this.h = h;
        this.w = w;
    }

    @Override
    public String getUrl() {
        return APIConfig.PREGNANCY_ADD_HW;
    }
}
