/*
 * Single-method listener receiving an Int value when it changes.
 */
package com.garritro.lib.callback

interface OnIntChangedCallback {
    fun onValueChanged(value: Int)
}
