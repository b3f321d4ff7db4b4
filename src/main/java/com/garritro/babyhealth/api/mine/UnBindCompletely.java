/*
 * Sends one encrypted member id, the same kind of id ConfirmUnBindCompletely takes, to the
 * user-center unBindCompletely endpoint. The reply is typed as APIEmptyResponseData rather than a
 * class of its own.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 */
public class UnBindCompletely extends APIBaseRequest<APIEmptyResponseData>{

    private String specifyEncryptMemberId;

    public UnBindCompletely(String specifyEncryptMemberId) {
        this.specifyEncryptMemberId = specifyEncryptMemberId;
    }


    @Override
    public String getUrl() {
        return APIConfig.BASE + "/userCenter/unBindCompletely";
    }

}
