/*
 * Records the background and tint resource ids of one view, so that a skin change can look them up
 * again. loadFromAttributes takes the background from the layout attributes,
 * onSetBackgroundResource records later changes, and applySkin reloads both through
 * SkinCompatResources. Each id passes through SkinCompatHelper.checkResourceId first, so an id
 * that check rejects is stored as 0 and skipped.
 */
package com.garritro.lib.ui.skin;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps a view's background resource so it can be set again when the skin changes.
 * loadFromAttributes(attrs, defStyle) reads android:background, onSetBackgroundResource(id) records a new one,
 * onSetBackgroundTintResource(id) a tint resource, applySkin(dynamic) applies them.
 */
public class SkinCompatBackgroundHelper {
    private final View view;
    /**
     * A value of 0 means there is nothing to reapply.
     */
    private int backgroundResId = 0;
    private int tintResId = 0;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }
        // Only android:background is read, using the given defStyleAttr and no default style
        // resource.
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = SkinCompatHelper.checkResourceId(resId);
    }

    public void onSetBackgroundTintResource(int resId) {
        tintResId = SkinCompatHelper.checkResourceId(resId);
        // A tint id of 0 clears any earlier tint list before the reapply runs, so no old tint is
        // left on the view.
        if (tintResId == 0) {
            view.setBackgroundTintList(null);
        }
        applySkin(true);
    }

    public void applySkin(boolean skinDynamic) {
        if (backgroundResId != 0) {
            android.graphics.drawable.Drawable d = SkinCompatResources.getInstance().getDrawable(backgroundResId);
            if (d != null) {
                // The padding is saved because setting a background drawable can replace the
                // view's padding with the drawable's own padding; it is restored right after.
                int l = view.getPaddingLeft();
                int t = view.getPaddingTop();
                int r = view.getPaddingRight();
                int b = view.getPaddingBottom();
                view.setBackground(d);
                view.setPadding(l, t, r, b);
            }
        }
        if (tintResId != 0) {
            view.setBackgroundTintList(SkinCompatResources.getInstance().getColorStateList(tintResId));
        }
    }
}
