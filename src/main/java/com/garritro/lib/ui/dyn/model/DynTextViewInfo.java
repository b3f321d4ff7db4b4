/*
 * Holds one text element's text, colour and size, and creates the DynTextView that shows it;
 * toString adds the text to the parent's description.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dyn.view.DynTextView;

/**
 * A text element of a server-described page: its text (with size and colour as sent).
 */
public class DynTextViewInfo extends DynViewInfo {
    private String text;
    /**
     * Kept as the string that was received; it is not parsed here.
     */
    private String textColor;
    private int textSize;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // Returns a new DynTextView on each call; none of this element's values are passed to it
        // here.
        return new DynTextView(context, attributeSet, defStyleAttr);
    }

    @Override
    public String toString() {
        return "[DynTextViewInfo text[" + text + "] " + super.toString() + "]";
    }
}
