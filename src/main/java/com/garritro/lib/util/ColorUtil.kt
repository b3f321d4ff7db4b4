/*
 * Parses color strings into ARGB ints, optionally flipping the alpha byte, and returns 0 when
 * parsing throws.
 */
package com.garritro.lib.util

import android.graphics.Color

object ColorUtil {
    /**
     * @param color "#ffff33"字符串
     */
    fun parseColor(color: String?): Int {
        return parseColorWithAlpha(color, true)
    }

    /**
     * @param withAlpha 颜色是否带有透明度
     */
    fun parseColorWithAlpha(color: String?, withAlpha: Boolean): Int {
        try {
            val colorValue = Color.parseColor(color)
            // Example: "#ffff33" parses to 0xFFFFFF33, a negative int, and the XOR turns it into
            // 0x00FFFF33.
            if (!withAlpha && colorValue < 0) {
                //不带透明度时将alpha位与0xff异或
                return colorValue xor -0x1000000
            }
            return colorValue
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // A 0 result is the same value as a parsed fully transparent black.
        return 0
    }

}
