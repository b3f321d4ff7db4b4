/*
 * Immutable statistic for one creator category that works out, once at construction, the direction
 * and absolute size of the change value.
 */
package com.garritro.babyhealth.api.socialgraph

import com.garritro.lib.util.Util

import java.io.Serializable

class CreatorCenterInfo(val category: String, val total: Long, val number: Long) : Serializable {
    val increase: Boolean
    val absNum: String

    /**
     * Formatted through Util.getStringByNum on every call, not cached.
     */
    fun getTotalStr(): String {
        return Util.getStringByNum(total)
    }

    init {
        // Zero counts as an increase; number -5 gives increase false and absNum "5".
        increase = number >= 0
        absNum = Math.abs(number).toString()
    }
}
