/*
 * Its one callback has an empty default body, so overriding it is optional.
 */
package com.garritro.babyhealth.biz.mine.util

interface OnLastItemVisibleListener {
    fun onLastItemVisible() {}
}
