/*
 * Request for the text to show after a successful binding, sent to the v53 bindingCopy path under
 * APIConfig.VIP_BASE and read back through getText.
 */
package com.garritro.babyhealth.api.vipuser;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取绑定成功之后的复制文案
 *
 */
public class BindingCopy extends APIBaseRequest<BindingCopy.BindingCopyResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.VIP_BASE + "/v53/vipUser/bindingCopy";
    }

    public class BindingCopyResponseData extends BaseResponseData {

        private String text;

        public String getText() {

            return text;
        }
    }

}
