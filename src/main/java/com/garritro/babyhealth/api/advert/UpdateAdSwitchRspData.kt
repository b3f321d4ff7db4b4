/*
 * Empty reply type for the advert switch update, adding nothing to BaseResponseData.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.BaseResponseData

class UpdateAdSwitchRspData : BaseResponseData()
