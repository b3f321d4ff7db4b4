/*
 * Serializable VIP record whose status codes and begin/end times all default to zero.
 */
package com.garritro.lib.api.user

import java.io.Serializable

class MemberVipInfo : Serializable {

    var vipStatus = 0
    var beginTime: Long = 0
    var endTime: Long = 0
    var status = 0
}
