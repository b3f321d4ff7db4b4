/*
 * Merchant voucher record with a status code and claim-window timestamps. The four predicate
 * methods each compare status against a single value, so at most one of them is true at a time.
 */
package com.garritro.babyhealth.biz.vip.model

import com.garritro.lib.api.v66.ComponentModel

public class ChoiceFeePreferentialItemData {
    var merchantId: String? = null

    var code: String? = null

    /*商家logo*/
    var logo: String? = null

    /*代金卷名称*/
    var name: String? = null

    var useButton: ComponentModel? = null

    /*获取时间*/
    var receiveAt: Long = 0

    /*代金卷状态 0 未领取，1，已领取，2：已使用，3.已过期*/
    var status = 0

    var remark: String? = null

    var comment: String? = null
    var id: String? = null

    fun hasActived(): Boolean {
        // True only for status 2, the used state; a status outside 0 to 3 makes all four checks
        // false.
        return status == 2
    }

    fun hasExpired(): Boolean {
        return status == 3
    }

    fun hasReceived(): Boolean {
        return status == 1
    }

    fun notReceive(): Boolean {
        return status == 0
    }

    var codexType: String? = null

    var codexBucketId: String? = null

    /*领取有效期*/
    var validityExplain: String? = null

    /*领取时间范围 开始时间*/
    var validityStartTime: Long = 0

    /*领取时间范围 结束时间*/
    var validityEndTime: Long = 0
}
