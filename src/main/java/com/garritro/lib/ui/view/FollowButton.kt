/*
 * A button that switches between a followed look and a not-followed look. setFollow picks the
 * text, text color and background together from a single flag.
 */
package com.garritro.lib.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import com.garritro.lib.R

/**
 * 关注/取消关注按钮
 */
class FollowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseButton(context, attrs, defStyleAttr) {

    /**
     * Label for the not-followed state. If it is null or empty, R.string.follow is used. It is
     * ignored while followed.
     */
    var followString: String? = null

    init {
        gravity = Gravity.CENTER
    }

    fun setFollow(isFollowed: Boolean) {
        // Any exception is printed and swallowed. Steps that already ran, such as setting the
        // text, stay applied.
        try {
            if (isFollowed) {
                setText(R.string.followed)
            } else {
                if (TextUtils.isEmpty(followString)) {
                    setText(R.string.follow)
                } else {
                    setText(followString)
                }
            }

            setTextColor(if (isFollowed) resources.getColor(R.color.c22) else resources.getColor(R.color.white))
            setBackgroundResource(if (isFollowed) R.drawable.shape_corner24_with_c22_stroke_bg else R.drawable.shape_corner24_with_f76260_solid)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
