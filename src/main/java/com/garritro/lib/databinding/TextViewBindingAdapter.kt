/*
 * Formats TextView text through binding attributes: a rounded label before the text, a
 * publish-time string from string resources, paragraph spacing via a span, and an underline flag.
 * The label and spacing adapters clear the text when given null or empty input.
 */
package com.garritro.lib.databinding

import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.garritro.lib.R
import com.garritro.lib.ui.span.ParagraphSpacingSpan
import com.garritro.lib.ui.span.RoundCornerBackgroundColorSpan
import com.garritro.lib.util.Util

/**
 * All five attributes are required, and the tag span covers indices 0 to tag.length, so tag "Hot"
 * and text "news" give "Hotnews" with "Hot" highlighted.
 */
@BindingAdapter("label_tag", "label_corner", "label_bg_color", "label_tag_color", "label_text")
fun TextView.setLabelTag(tag: String, corner: Float, bg_color: Int, tag_color: Int, text: String?) {
    // Empty or null text clears the view, dropping the tag as well.
    if (!TextUtils.isEmpty(text)) {
        val ssb = SpannableStringBuilder(text)
        val labelName = tag
        ssb.insert(0, labelName)
        ssb.setSpan(
            RoundCornerBackgroundColorSpan(
                context, corner.toInt(), corner.toInt(),
                bg_color, tag_color
            ),
            0,
            labelName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this.text = ssb
    } else {
        this.text = ""
    }
}

@BindingAdapter(
    value = ["publish_time_create", "publish_time_age", "publish_time_with_age"],
    requireAll = false
)
/**
 * Time 0 with an age shows only the age, otherwise withAge plus an age adds it to the formatted
 * time, and without an age the time shows alone, even when it is 0.
 */
fun TextView.setPublishTime(time: Long = 0L, age: String?, withAge: Boolean) {
    text =
        if (0L == time && !TextUtils.isEmpty(age)) {
            Util.getFormatString(
                context.resources.getString(R.string.publish_time_only_age),
                age
            )
        } else {
            if (withAge && !TextUtils.isEmpty(age)) {
                Util.getFormatString(
                    context.resources.getString(R.string.publish_time_age),
                    Util.getPublishTime(time),
                    age
                )
            } else {
                Util.getFormatString(
                    context.resources.getString(R.string.publish_time),
                    Util.getPublishTime(time)
                )
            }
        }
}

/**
 * Both attributes are required, and a space of 0 keeps the span's default spacing instead of
 * calling setExtraSpacing.
 */
@BindingAdapter(value = ["text", "text_space"], requireAll = true)
fun TextView.setTextWithSpacing(content: String?, space: Int) {
    if (!TextUtils.isEmpty(content)) {
        val spanStr = SpannableString(content)
        val span = ParagraphSpacingSpan(spanStr, paint, false)

        if (space != 0) {
            span.setExtraSpacing(space)
        }
        spanStr.setSpan(span, 0, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spanStr
    } else {
        text = ""
    }
}

@BindingAdapter(value = ["underline"])
fun TextView.setUnderline(underline: Boolean) {
    if (underline) {
        // The underline flag is added to the existing paint flags. Passing false
        // leaves the paint untouched.
        paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }
}
