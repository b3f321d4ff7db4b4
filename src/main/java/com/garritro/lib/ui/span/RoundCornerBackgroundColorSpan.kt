/*
 * Draws a run of text in textColor over a rounded rectangle of bgColor, padded by extDp before the
 * text.
 */
package com.garritro.lib.ui.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * 圆角背景色Span
 */
class RoundCornerBackgroundColorSpan(
    var context: Context,

    /**
     * 文字左右外延
     */
    var extDp: Int,

    /**
     * 圆角大小
     */
    var roundCornerDp: Int,

    /**
     * 背景颜色
     */
    var bgColor: Int,

    /**
     * 文字颜色
     */
    var textColor: Int
) : ReplacementSpan() {

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // The paint is shared with the rest of the line, so its color is saved here and restored
        // at the end.
        val textPaintColor = paint.color

        paint.color = bgColor
        // The background covers the text width plus extDp on each side and is inset one pixel at
        // top and bottom; with a width of 40 and extDp of 4 it runs from x to x+48.
        val bgRect = RectF(x,
            (top + 1).toFloat(),
            paint.measureText(text, start, end).toInt() + extDp * 2 + x,
            (bottom - 1).toFloat()
        )
        canvas.drawRoundRect(bgRect, roundCornerDp.toFloat(), roundCornerDp.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + extDp, y.toFloat(), paint)
        paint.color = textPaintColor
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Reserves extDp three times, so with a width of 40 and extDp of 4 the span takes 52
        // pixels, leaving 4 after the background.
        return (paint.measureText(text, start, end) + extDp * 3).toInt()
    }
}
