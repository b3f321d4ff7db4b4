package com.garritro.babyhealth.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first line of each paragraph of a text by a number of (full-width) characters, two
 * by default, measured with the text view's paint.
 */
public class ParagraphSpan implements LeadingMarginSpan {

    private static final int DEFAULT_INDENT = 2;

    private final CharSequence text;
    private final TextPaint paint;
    private final boolean firstParagraphOnly;
    private int indent = DEFAULT_INDENT;

    /**
     * @param firstParagraphOnly true to indent only the first paragraph of the text
     */
    public ParagraphSpan(CharSequence text, TextPaint paint, boolean firstParagraphOnly) {
        this.text = text;
        this.paint = paint;
        this.firstParagraphOnly = firstParagraphOnly;
    }

    /** Number of characters to indent. */
    public void setIndent(int indent) {
        this.indent = indent;
    }

    private int indentPx() {
        return paint == null ? 0 : (int) Math.ceil(paint.measureText("中") * indent);
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return first ? indentPx() : 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Only a margin; nothing is drawn in it.
    }
}
