/*
 * Calls getdeleteid under APIConfig.RECORD_BASE_PREGNANCY with the ts1 and ts2 values given at
 * construction. Like FindLogDatasIndex, it takes its response type from the same-named class in
 * the statis package, written fully qualified to avoid the name clash.
 */
package com.garritro.babyhealth.api.gravidastatis;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;

public class GetDeleteId
        extends APIBaseRequest<com.garritro.babyhealth.api.statis.GetDeleteId.GetDeleteIdResponseData> {

    @OmittedAnnotation
    private static final String TAG = "GetDeleteId";

    private long ts1;

    private long ts2;

    public GetDeleteId(long ts1, long ts2) {
        this.ts1 = ts1;
        this.ts2 = ts2;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECORD_BASE_PREGNANCY + "/getdeleteid";
    }
}
