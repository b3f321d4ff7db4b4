/*
 * Queries the baby-born pop-up; the request has no fields and reads its reply with
 * GetCompleteDocument's response type, so both requests share one data shape.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.user.GetCompleteDocument;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

/**
 * 查询宝宝出生弹窗接口
 * /coup/getBabyBornPopup
 */
public class GetBabyBornPopup extends APIBaseRequest<GetCompleteDocument.GetCompleteDocumentResponse> {



    @Override
    public String getUrl() {
        return APIConfig.BASE + "/coup/getBabyBornPopup";
    }
}
