/*
 * Keeps the background resource id of any view, plus an optional background tint resource, so that
 * applySkin can reload both through SkinManager2. The background id comes from android:background
 * via loadFromAttributes or init, or from any of the three setters, which all funnel into
 * onSetBackgroundResource. setTintDynamic records the tint and applies it at once. Both ids pass
 * through ResourceUtil.checkResourceId, so 0 means there is nothing to reload.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Records the background resource (and an optional background tint) of a view so that
 * {@link #applySkin(boolean)} can load them again through {@link SkinManager2}.
 */
public class SkinHelper {

    protected final View view;
    private int backgroundResId;
    private int tintResId;

    public SkinHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    /** Same as {@link #loadFromAttributes}. */
    public void init(AttributeSet attrs, int defStyleAttr) {
        loadFromAttributes(attrs, defStyleAttr);
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = ResourceUtil.checkResourceId(resId);
    }

    public void setBackgroundResId(int resId) {
        onSetBackgroundResource(resId);
    }

    public void setBackgroundRes(int resId) {
        onSetBackgroundResource(resId);
    }

    /** Tints the background with the colour (state list) resource, now and on each skin change. */
    public void setTintDynamic(int colorResId) {
        tintResId = ResourceUtil.checkResourceId(colorResId);
        applyTint();
    }

    /**
     * Unlike the other helpers, this method ignores bgOnly: the background and tint are reloaded
     * for both values.
     */
    public void applySkin(boolean bgOnly) {
        if (backgroundResId != 0) {
            Drawable d = SkinManager2.getInstance().getDrawable(backgroundResId);
            if (d != null) {
                // Padding is saved first because a background drawable with its own padding can
                // replace the view's padding. Restoring it afterwards keeps the content position
                // unchanged.
                int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
                ViewCompat.setBackground(view, d);
                view.setPadding(l, t, r, b);
            }
        }
        // The tint runs after the background so it lands on the new drawable. It runs even when no
        // background id is recorded.
        applyTint();
    }

    private void applyTint() {
        if (tintResId != 0) {
            ColorStateList csl = SkinManager2.getInstance().getColorStateList(tintResId);
            if (csl != null) {
                ViewCompat.setBackgroundTintList(view, csl);
            }
        }
    }
}
