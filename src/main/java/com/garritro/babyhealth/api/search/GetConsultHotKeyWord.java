/*
 * Parameterless request for consult hot keywords. It reuses FindHotKeyWords.HotKeyWordResponse as
 * its response type, so its results share that class's shape.
 */
package com.garritro.babyhealth.api.search;

import com.garritro.babyhealth.api.ikeywordclick.FindHotKeyWords;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 咨询案例热点关键字
 */
public class GetConsultHotKeyWord extends APIBaseRequest<FindHotKeyWords.HotKeyWordResponse> {

    @Override
    public String getUrl() {
        return APIConfig.CONSULT_HOT_KEYWORD;
    }


}
