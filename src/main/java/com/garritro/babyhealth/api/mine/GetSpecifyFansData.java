/*
 * Requests the yxyUser getSpecifyFansNoSkipModel endpoint for one child id and reads back a single
 * SkipModel object from the response.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 */

public class GetSpecifyFansData extends APIBaseRequest<GetSpecifyFansData.GetSpecifyFansResponse> {

    private String specifyChildId;

    public GetSpecifyFansData(String specifyChildId){
        this.specifyChildId = specifyChildId;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/yxyUser/getSpecifyFansNoSkipModel";
    }

    /**
     * Holds only the SkipModel; getSkipModel returns it as held, or null if it was never set.
     */
    public class GetSpecifyFansResponse extends BaseResponseData{
        private SkipModel skipModel;

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

}
