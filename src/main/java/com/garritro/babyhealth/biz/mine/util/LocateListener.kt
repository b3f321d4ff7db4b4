/*
 * Callback that hands its implementer a single Int list position.
 */
package com.garritro.babyhealth.biz.mine.util

interface LocateListener {
    fun onLocate(position: Int)
}
