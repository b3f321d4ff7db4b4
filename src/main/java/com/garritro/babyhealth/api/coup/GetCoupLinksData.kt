/*
 * One page of UGC links; list may be null, and total and hasNext come with it.
 */
package com.garritro.babyhealth.api.coup

import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.lib.api.BaseResponseData

import java.util.ArrayList

class GetCoupLinksData(
        val list: ArrayList<UgcLinkInfo>?,
        val total:Int,
        val hasNext: Boolean
) : BaseResponseData() {
}
