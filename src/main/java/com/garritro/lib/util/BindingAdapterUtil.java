/*
 * Binding adapters that change a view only when one is given. The margin setters go through
 * margins(), which yields null when the view's layout params carry no margins, and in that case
 * they do nothing.
 */
package com.garritro.lib.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Data-binding helpers used by the generated binding classes and by layouts: visibility from a
 * condition, margins in px, and a background resource.
 */
public class BindingAdapterUtil {

    @BindingAdapter("goneUnless")
    public static void goneUnless(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Null also covers views that have no layout params yet.
     */
    private static ViewGroup.MarginLayoutParams margins(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : null;
    }

    @BindingAdapter("marginTop")
    public static void marginTop(View view, float dimen) {
        // The value arrives in pixels as a float and is rounded; 12.5 becomes 13 and 12.4 becomes
        // 12.
        int px = Math.round(dimen);
        ViewGroup.MarginLayoutParams lp = view == null ? null : margins(view);
        if (lp != null) {
            lp.topMargin = px;
            // Writing the field alone requests no new layout; setting the params back makes the
            // change show.
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter("marginBottom")
    public static void marginBottom(View view, float dimen) {
        int px = Math.round(dimen);
        ViewGroup.MarginLayoutParams lp = view == null ? null : margins(view);
        if (lp != null) {
            lp.bottomMargin = px;
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter("marginStart")
    public static void marginStart(View view, float dimen) {
        int px = Math.round(dimen);
        ViewGroup.MarginLayoutParams lp = view == null ? null : margins(view);
        if (lp != null) {
            lp.setMarginStart(px);
            // leftMargin gets the same pixels, so readers of the absolute field see the same value
            // as the relative one.
            lp.leftMargin = px;
            view.setLayoutParams(lp);
        }
    }

    @BindingAdapter("marginEnd")
    public static void marginEnd(View view, float dimen) {
        int px = Math.round(dimen);
        ViewGroup.MarginLayoutParams lp = view == null ? null : margins(view);
        if (lp != null) {
            lp.setMarginEnd(px);
            // rightMargin mirrors the end margin in the same way.
            lp.rightMargin = px;
            view.setLayoutParams(lp);
        }
    }

    /** A background drawable or colour resource; 0 clears it. */
    @BindingAdapter("backgroundRes")
    public static void setBackground(View view, int resId) {
        // A null view is skipped, since binding can run before a view exists.
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }
}
