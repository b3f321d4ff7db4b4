/*
 * Mutable holder for a live session entry; each field defaults to null, false or zero.
 */
package com.garritro.babyhealth.biz.vip.model

class ChoiceLiveInfo {
    var id: String? = null
    var lecturer: String? = null
    var appointment: Boolean = false
    var liveStartTime: Long = 0
    var name: String? = null
    var pic: String? = null
    var skipModel: String? = null
}
