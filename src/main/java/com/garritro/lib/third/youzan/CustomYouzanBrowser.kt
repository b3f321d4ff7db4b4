/*
 * Subclasses YouzanBrowser so that every constructor hands the parent a context from
 * createCompatContext instead of the caller's own. On API 21 and 22 that is a context built from
 * an empty Configuration; on any other level the caller's context passes through unchanged.
 */
package com.garritro.lib.third.youzan

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet

import com.youzan.androidsdkx5.YouzanBrowser

class CustomYouzanBrowser : YouzanBrowser {
    companion object {
        private fun createCompatContext(context: Context): Context {
            val sdk = Build.VERSION.SDK_INT
            // until excludes M, so SDK 23 and above fall through to the plain context.
            if (sdk in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.M) {
                val configuration = Configuration()
                return context.createConfigurationContext(configuration)
            }
            return context
        }
    }

    constructor(context: Context) : super(createCompatContext(context))

    constructor(context: Context, attrs: AttributeSet?) : super(createCompatContext(context), attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(createCompatContext(context), attrs, defStyleAttr)
}
