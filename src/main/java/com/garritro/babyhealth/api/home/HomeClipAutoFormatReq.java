/*
 * Requests the auto-format data for a given key from the fixed path BASE + "/index/autoFormat".
 * The reply holds one DyBaseData entity, read and written through its getter and setter.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.ui.dys.model.base.DyBaseData;

public class HomeClipAutoFormatReq extends APIBaseRequest<HomeClipAutoFormatReq.HomeClipAutoFormatResponseData> {

    /**
     * Stored by the constructor; this class reads it nowhere else.
     */
    private String key;

    public HomeClipAutoFormatReq(String key) {
        this.key = key;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/autoFormat";
    }

    public class HomeClipAutoFormatResponseData extends BaseResponseData {
        private DyBaseData entity;

        public DyBaseData getEntity() {
            return entity;
        }

        public void setEntity(DyBaseData entity) {
            this.entity = entity;
        }
    }

}
