/*
 * Data binding uses this for Boolean-to-Int visibility bindings: true shows the view, false makes
 * it GONE.
 */
package com.garritro.babyhealth.biz.mine.util

import android.view.View
import androidx.databinding.BindingConversion

object BindingConverters {

    @BindingConversion
    @JvmStatic
    fun toVisibility(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }
}
