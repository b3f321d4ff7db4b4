/*
 * Response of advert feeds: a nullable list whose entries are each a group of AdInfo items.
 */
package com.garritro.babyhealth.api.advert

import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.api.commercial.GetAdList

class GetsAdFeedsRspData(var list: List<ArrayList<GetAdList.AdInfo>>?) : BaseResponseData()
