/*
 * Describes the "/tools/remarkPrepareMenu" request, which sends a menu id with an integer status,
 * and its reply, which returns one AssistFoodMenuListApi.MenuBean.
 */
package com.garritro.babyhealth.api.tool;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class RemarkPrepareMenuApi extends APIBaseRequest<RemarkPrepareMenuApi.RemarkPrepareMenuRes> {

    private String id;
    private int status;

    /**
     * Both values are stored unchecked; the class gives no meaning to particular status values.
     */
    public RemarkPrepareMenuApi(String id, int status) {
        this.id = id;
        this.status = status;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/tools/remarkPrepareMenu";
    }

    public class RemarkPrepareMenuRes extends BaseResponseData {
        private AssistFoodMenuListApi.MenuBean prepareMenuBean;

        public AssistFoodMenuListApi.MenuBean getPrepareMenuBean() {
            return prepareMenuBean;
        }

        public void setPrepareMenuBean(AssistFoodMenuListApi.MenuBean prepareMenuBean) {
            this.prepareMenuBean = prepareMenuBean;
        }
    }
}
