/*
 * VIP buy data for the expert-course item, adding a nullable privilege list to BaseVipBuyData.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo

class VipBuyExpertCourseData : BaseVipBuyData() {
    /**
     * 权限
     */
    var privilegeData: List<GetVipBuyPageInfo.CommonDataInfoBean>? = null
}
