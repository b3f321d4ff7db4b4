/*
 * Sets itself up in every constructor as a single-line text whose overflow scrolls as an endlessly
 * repeating marquee. It reports itself as focused at all times, so the marquee keeps running even
 * when another view has focus.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways (marquee) when it is longer than the view, without
 * needing focus.
 */
public class DyMarqueeTextView extends AppCompatTextView {

    public DyMarqueeTextView(Context context) {
        super(context);
        init();
    }

    public DyMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DyMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll again and again without stopping.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
        // The marquee scrolls only while the view is selected or focused; selecting it here starts
        // scrolling at once.
        setSelected(true);
    }

    @Override
    public boolean isFocused() {
        // Always claiming focus keeps the marquee running when the user moves focus elsewhere.
        return true;
    }
}
