/*
 * Parameterless request whose URL is APIConfig.BASE plus a fixed live-format path. Its response
 * type wraps a single entity declared as DyBaseData, so that field can hold any subclass of it.
 */
package com.garritro.lib.ui.dys.model.base;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

public class GetLiveFormatReq extends APIBaseRequest<GetLiveFormatReq.GetLiveFormatResponse>  {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/getLiveFormat";
    }

    public static class  GetLiveFormatResponse extends BaseResponseData{
        private DyBaseData entity;

        public DyBaseData getEntity() {
            return entity;
        }

        public void setEntity(DyBaseData entity) {
            this.entity = entity;
        }
    }

}
