/*
 * Builds a request that adds or removes a collection entry for one topic id. The flag given to the
 * constructor picks the endpoint, and both endpoints share one response type.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.api.OmittedAnnotation;

/**
 * 收藏专题API
 */
public class CoupCollectionReq extends APIBaseRequest<AddCoupCollection.AddCoupCollectionResponseData> {

    private int coupId;

    @OmittedAnnotation
    private boolean isAdd;

    public CoupCollectionReq(int coupId, boolean isAdd) {
        this.coupId = coupId;
        this.isAdd = isAdd;
    }

    @Override
    public String getUrl() {
        // True selects the add path and false the delete path, both under the same COUP_BASE
        // prefix.
        return isAdd ? (APIConfig.COUP_BASE + "/v50/collection/addCoupCollection") : (APIConfig.COUP_BASE + "/v50/collection/deleteCoupCollection");
    }
}
