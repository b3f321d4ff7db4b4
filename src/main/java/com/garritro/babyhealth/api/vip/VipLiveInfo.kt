package com.garritro.babyhealth.api.vip

class VipLiveInfo {

    /**
     * id : 8OR98R7CK7HTMIB5
     * name : 会员入口
     * type : 1
     * state : 1
     * value : 1
     */

    var id: String? = null
    var name: String? = null
    /**
     * 类型：1主入口，2主入口logo，3入口，4入口logo
     */
    var type: Int = 0
    /**
     * 是否处于直播状态：0:否，1:是；大于10000说明是直播间id
     */
    var state: Int = 0
    var value: String? = null
    /**
     * Only state 1 counts as live. Values above 10000 are room ids and give false here.
     */
    val isLiveRun: Boolean
        get() = state == 1
}
