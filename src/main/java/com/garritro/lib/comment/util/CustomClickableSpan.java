/*
 * Colors a clickable run of text, optionally underlined, and forwards clicks to a listener. Before
 * forwarding, it writes an optional integer tag onto the clicked view so that one listener can
 * tell several spans apart. The constructors chain from color to listener, then add either a tag
 * or an underline.
 */
package com.garritro.lib.comment.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class CustomClickableSpan extends ClickableSpan {

    /**
     * A sentinel meaning no tag, so -1 itself can never be set as a tag.
     */
    private static final int NO_TAG = -1;

    private int color;
    private int tag = NO_TAG;
    private OnClickListener listener;

    public CustomClickableSpan(int color) {
        this.color = color;
    }

    public CustomClickableSpan(int color, OnClickListener clickListener) {
        this(color);
        listener = clickListener;
    }

    public CustomClickableSpan(int color, int tag, OnClickListener clickListener) {
        this(color, clickListener);
        this.tag = tag;
    }

    private boolean underline = false;

    public CustomClickableSpan(int color, OnClickListener clickListener, boolean underline) {
        this(color, clickListener);
        this.underline = underline;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Without a listener, a click does nothing and the view's tag is left unchanged.
        if (listener != null) {
            if (tag != NO_TAG) {
                view.setTag(tag);
            }
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A color of 0 falls back to the paint's linkColor.
        ds.setColor(this.color == 0 ? ds.linkColor : this.color);
        ds.setUnderlineText(underline);
    }

    public interface OnClickListener {
        @Instrumented
        void onClick(View view);
    }


}
