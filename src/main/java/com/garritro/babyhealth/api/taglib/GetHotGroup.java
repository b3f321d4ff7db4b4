/*
 * Requests hot groups for a gestation value and a lastPubTime string, and reuses
 * ItemGroup.ItemGroupResponseData as its reply type.
 */
package com.garritro.babyhealth.api.taglib;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;

public class GetHotGroup extends APIBaseRequest<ItemGroup.ItemGroupResponseData> {

    private int gestation;
    private String lastPubTime;

    /**
     * This defaults to "page". setSelectType can replace it after construction, and no value is
     * checked.
     */
    private String selectType = "page";

    public GetHotGroup(int gestation, String lastPubTime){
        this.gestation = gestation;
        this.lastPubTime = lastPubTime;
    }

    public String getSelectType() {
        return selectType;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/taglib/getHotGroup";
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }
}
