/*
 * Address model holding a province and a city, each as a DyTextData, on top of the DyBaseData
 * fields. Both are independent references that may be null, and nothing here checks that the city
 * belongs to the province.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyTextData;

/**
 * 地址（省、市）
 */
public class DyAddressData extends DyBaseData {

    private DyTextData city;

    private DyTextData province;

    public DyTextData getCity() {
        return city;
    }

    public DyTextData getProvince() {
        return province;
    }

    public void setCity(DyTextData city) {
        this.city = city;
    }

    public void setProvince(DyTextData province) {
        this.province = province;
    }
}
