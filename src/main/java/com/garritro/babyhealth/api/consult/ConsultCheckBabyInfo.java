/*
 * Request that asks the IM service, at the check path, whether a case already exists for the child
 * whose member-child id it is built with. The response holds that answer as one boolean, with a
 * getter and a setter.
 */
package com.garritro.babyhealth.api.consult;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 查询孩子是否已经创建过案例
 */
public class ConsultCheckBabyInfo extends APIBaseRequest<ConsultCheckBabyInfo.ConsultCheckBabyInfoResponseData> {
    private String memChildId;

    public ConsultCheckBabyInfo(String memChildId) {
        this.memChildId = memChildId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/check";
    }

    public static class ConsultCheckBabyInfoResponseData extends BaseResponseData {
        private boolean isHave;

        public boolean isHave() {
            return isHave;
        }

        public void setHave(boolean have) {
            isHave = have;
        }
    }
}
