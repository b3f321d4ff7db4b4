/*
 * Response holding the advert switch as an Int flag.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.BaseResponseData

class GetAdSwitchRspData(var adSwitch: Int) : BaseResponseData() {

    /**
     * 广告开关是否为开
     */
    fun isOn(): Boolean {
        // Only the value 1 means on; 0 or any other number reads as off.
        return adSwitch == 1
    }
}
