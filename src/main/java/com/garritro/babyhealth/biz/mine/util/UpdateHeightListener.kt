/*
 * Contract for reporting a new height value to an implementer.
 */
package com.garritro.babyhealth.biz.mine.util

interface UpdateHeightListener {
    fun onHeightChanged(height: Int)
}
