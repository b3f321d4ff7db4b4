/*
 * Builds preconfigured Android view animations: each function creates one Animation, sets its
 * duration and, for most, a start offset, and returns it unstarted for the caller to attach to a
 * view. Scale and rotate pivot on the view's own center (RELATIVE_TO_SELF at 0.5). Only
 * translation and scale get a DecelerateInterpolator, so they slow toward the end, while rotate
 * and alpha keep the default interpolator.
 */
package com.garritro.lib.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object AnimUtils {
    fun translationAnim(
        time: Long,
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        offsetTime: Long
    ): TranslateAnimation {
        // This constructor treats the four values as absolute pixel offsets from the view's
        // laid-out position.
        val animation = TranslateAnimation(fromX, toX, fromY, toY)
        animation.duration = time
        animation.interpolator = DecelerateInterpolator()
        animation.startOffset = offsetTime
        return animation
    }

    fun scaleAnim(time: Long, from: Float, to: Float, offsetTime: Long): ScaleAnimation {
        // The same from/to factor drives both X and Y, so 0f to 1f grows the view evenly out of
        // its center.
        val scaleAnimation = ScaleAnimation(
            from,
            to,
            from,
            to,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        scaleAnimation.startOffset = offsetTime
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = time
        return scaleAnimation
    }

    fun rotateAnim(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            fromDegrees.toFloat(),
            toDegrees,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.duration = time
        return rotateAnimation
    }

    fun alphaAnim(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        offsetTime: Long
    ): AlphaAnimation {
        val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
        alphaAnimation.duration = duration
        alphaAnimation.startOffset = offsetTime
        return alphaAnimation
    }
}
