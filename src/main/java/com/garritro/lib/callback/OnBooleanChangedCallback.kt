/*
 * Single-method listener receiving a Boolean value when it changes.
 */
package com.garritro.lib.callback

interface OnBooleanChangedCallback {
    fun onValueChanged(value: Boolean)
}
