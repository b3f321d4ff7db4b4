/*
 * Adds extraSpacing pixels below each line that ends a paragraph, using font metrics captured from
 * the paint at construction. chooseHeight overwrites every line's bottom and descent with those
 * captured values. It adds the spacing only where the rule in its block comment holds.
 */
package com.garritro.lib.ui.span;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

public class ParagraphSpacingSpan implements LineHeightSpan {

    private static final String TAG = ParagraphSpacingSpan.class.getSimpleName();

    private int ascent;
    private int descent;
    private int top;
    private int bottom;

    private Spanned text;

    /**
     * Added to both descent and bottom of a line that ends a paragraph.
     */
    private int extraSpacing = 20;

    private boolean includeLastLine = false;

    public ParagraphSpacingSpan(Spanned text, TextPaint paint, boolean includeLastLine) {

        // Metrics are read once here, so later changes to the paint's text size do not reach
        // chooseHeight.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        this.ascent = fm.ascent;
        this.descent = fm.descent;
        this.top = fm.top;
        this.bottom = fm.bottom;

        this.text = text;

        this.includeLastLine = includeLastLine;
    }

    public void setExtraSpacing(int extraSpacing) {
        this.extraSpacing = extraSpacing;
    }

    /**
     * top  —— 文字顶部到基线距离（负数）
     * ascent  —— 文字顶部到基线距离（负数）
     * descent  —— 文字底部到基线距离（正数）
     * bottom  ——文字底部到基线距离（正数）
     */
    @Override
    public void chooseHeight(CharSequence staff, int start, int end, int top, int v, Paint.FontMetricsInt fm) {
        /*
           * 行以换行符结尾，且下一行不是空行（或 includeLastLine 时位于文本末尾），底部增加 extraSpacing
           * 其他行底部不增加距离
           */
        int index = end - 1;
        boolean lastLine = true;
        try {
            // index > start skips a line made of nothing but a newline, so blank lines never get
            // the spacing.
            if (index > start && '\n' == staff.charAt(index)) {
                if (end < staff.length() && '\n' != staff.charAt(end)
                        || (includeLastLine && end == staff.length())) {//段落末尾
                    lastLine = false;
                } else {
                    lastLine = true;
                }
            }
            if (!lastLine) {
                // Example: captured descent 8, bottom 10 and extraSpacing 20 give descent 28 and
                // bottom 30.
                fm.bottom = bottom + extraSpacing;
                fm.descent = descent + extraSpacing;
            } else {
                // Every other line gets the captured metrics, not the values passed in through fm.
                fm.bottom = bottom;
                fm.descent = descent;
            }
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }
}
