package com.garritro.biz.mall.util

import android.content.Context

/**
 * Reports a cart count of zero and mall disabled; the setters do nothing with their arguments.
 */
object MallUtil {
    fun getCartCount(context: Context?): Int {
        return 0
    }

    fun setAddState(boolean: Boolean) {
    }

    fun isMallEnabled(): Boolean {
        return false
    }

    fun setCartCount(context: Context?, cartCount: Int) {
    }

}
