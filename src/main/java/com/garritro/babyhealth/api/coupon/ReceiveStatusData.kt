/*
 * Pairs a numeric claim status with an optional message, both fixed when it is constructed.
 */
package com.garritro.babyhealth.api.coupon

class ReceiveStatusData(
        val status: Int, val msg: String?)
