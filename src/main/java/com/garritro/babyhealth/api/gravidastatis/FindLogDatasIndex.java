/*
 * Posts to findLogDatasIndex under APIConfig.RECORD_BASE_PREGNANCY with the ts1 and ts2 values
 * given at construction. Its response type comes from the same-named class in the statis package.
 * That class shares this simple name, which is why it is written fully qualified.
 */
package com.garritro.babyhealth.api.gravidastatis;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;

public class FindLogDatasIndex
        extends APIBaseRequest<com.garritro.babyhealth.api.statis.FindLogDatasIndex.FindLogDatasIndexResponseData> {

    @OmittedAnnotation
    private static final String TAG = "FindLogDatasIndex";

    @OmittedAnnotation
    public static final int TYPE_PREGNANCY_WEIGHT = 50;
    @OmittedAnnotation
    public static final int TYPE_PREGNANCY_BEAT = 52;

    private long ts1;

    private long ts2;

    public FindLogDatasIndex(long ts1, long ts2) {
        this.ts1 = ts1;
        this.ts2 = ts2;
    }

    @Override
    public String getUrl() {
        return APIConfig.RECORD_BASE_PREGNANCY + "/findLogDatasIndex";
    }
}
