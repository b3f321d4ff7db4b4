/*
 * Contract for list rows: each row gives a type id taken from the CategoryContentRspData constants
 * and a position value.
 */
package com.garritro.babyhealth.api.vip

interface ContentType {

    val type: Int

    fun position(): Int
}
