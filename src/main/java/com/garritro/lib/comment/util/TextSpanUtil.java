package com.garritro.lib.comment.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.garritro.lib.util.Util;

/**
 * Tools for SpannableString or SpannableStringBuilder
 *
 */
public class TextSpanUtil {

    /**
     * Builds a SpannableStringBuilder and assigns respectively size to text and suffix
     *
     * @param text       SpannableStringBuilder content
     * @param textSize   text size
     * @param suffix     the text appended to end
     * @param suffixSize suffix size
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder buildSizedText(String text, int textSize, String suffix, int suffixSize) {
        // text and suffix must be non-null. Sizes are in dip. For example, "12" + "kg" sizes 0–2
        // with textSize and 2–4 with suffixSize.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(suffix);
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(suffixSize, true), text.length(), spannableStringBuilder.length(), SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Build a suffix icon after {@code string}
     *
     * @param context    used to obtain {@code Drawable}
     * @param string     content used to show {@Inline TextView}
     * @param drawableId obtain {@code Drawble}
     * @return SpannableStringBuilder
     */
    public static SpannableStringBuilder buildTextWithIcon(Context context, String string, int drawableId) {
        // The appended space is the character the icon replaces. The string is parsed as HTML
        // first, so the span sits on the last character of the parsed result.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(Util.getHtml(string + " "));
        spannableString.setSpan(new VerticalImageSpan(context, drawableId, 1),
                spannableString.length() - 1, spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }


    /**
     * 添加后置图片
     *
     * @param string
     * @param drawable
     * @return
     */
    public static SpannableStringBuilder buildTextWithDrawable(String string, Drawable drawable) {
        // Nothing is appended, so the icon replaces the last character of string. string must be
        // non-empty, or the span start becomes -1.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(string);
        spannableString.setSpan(new VerticalImageSpan(drawable, 1),
                spannableString.length() - 1, spannableString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * 添加前置图片
     *
     * @param context
     * @param s
     * @param resId
     * @return
     */
    public static SpannableStringBuilder buildPrefixedIcon(Context context, String s, int resId) {
        // The leading "." is the character replaced by the icon, and the space separates the icon
        // from the text.
        SpannableStringBuilder ss = new SpannableStringBuilder(Util.getHtml(". " + s));
        ss.setSpan(new VerticalImageSpan(context, resId, 1),
                0, 1, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        return ss;
    }

    /**
     * 设置icon
     *
     * @param mContext
     * @param content
     * @param noContentStr
     * @param drawableRes
     * @param color
     * @param isAdd
     * @param limit        0:不限制个数
     */
    public static void setTextWithIcon(Context mContext, TextView tvContent, String content, String noContentStr, int drawableRes, int color, boolean isAdd, int limit) {
        // Empty content returns early and leaves the TextView unchanged, so noContentStr is not
        // shown either.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        String tempContent = content;
        boolean needExpand = false;
        //是否限制字数
        if (limit > 0 && content.length() > limit) {
            tempContent = content.substring(0, limit);
            needExpand = true;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(tempContent);

        if(needExpand){
            sb.append("...");
        }

        if (isAdd) {
            // The space at start receives the icon, and noContentStr after it gets the color. For
            // example, "abcdef..." puts the icon at 9 and noContentStr from 10.
            int start = sb.length();
            sb.append(" ");
            int noContentStart = sb.length();
            sb.append(noContentStr);
            int noContentEnd = sb.length();

            SpannableStringBuilder ssb = new SpannableStringBuilder(sb.toString());
            if (start > -1) {
                ssb.setSpan(new VerticalImageSpan(mContext, drawableRes, 1),
                        start, start + 1, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
                // The null listener means a click on this span does nothing and tag 3 is never
                // written; only the color applies.
                ssb.setSpan(new CustomClickableSpan(color, 3, null),
                        noContentStart, noContentEnd, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvContent.setText(ssb);
        } else {
            tvContent.setText(sb.toString());
        }
    }

    /**
     * 可点击的前缀
     *
     * @param view
     * @param content
     * @param prefix
     * @param color
     */
    public static void setClickablePrefix(TextView view, String content, String prefix, int color) {
        SpannableStringBuilder ss = new SpannableStringBuilder(prefix + content);
        // Only the prefix is colored. The null listener makes clicks on it do nothing.
        ss.setSpan(new CustomClickableSpan(color, 0, null), 0, prefix.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(ss);
    }
}
