/*
 * Parameterless request whose URL is APIConfig.BASE joined with /deviceActivation/add. Its only
 * field fixes appType to "ANDROID".
 */
package com.garritro.babyhealth.api.deviceactivation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class DeviceActivationAdd extends APIBaseRequest<APIEmptyResponseData> {
    private String appType = "ANDROID";

    public DeviceActivationAdd() {
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/deviceActivation/add";
    }
}
