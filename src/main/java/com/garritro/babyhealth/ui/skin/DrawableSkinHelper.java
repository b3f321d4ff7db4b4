/*
 * Remembers the progress drawable resource of a progress or rating bar, read from
 * android:progressDrawable or set by setDrawableId, and applies it again through SkinManager2 on a
 * full skin refresh. Ids that ResourceUtil.checkResourceId rejects are stored as 0, which makes
 * applySkin a no-op.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Records the progress drawable of a progress or rating bar and loads it again on
 * {@link #applySkin(boolean)}.
 */
public class DrawableSkinHelper {

    private final ProgressBar view;
    private int drawableResId;

    public DrawableSkinHelper(ProgressBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.progressDrawable}, defStyleAttr, 0);
        try {
            drawableResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    public void setDrawableId(int resId) {
        drawableResId = ResourceUtil.checkResourceId(resId);
    }

    public void applySkin(boolean bgOnly) {
        // Returns early when only backgrounds are refreshed or no id is recorded. A lookup that
        // finds nothing (null) leaves the bar's drawable unchanged.
        if (bgOnly || drawableResId == 0) {
            return;
        }
        Drawable d = SkinManager2.getInstance().getDrawable(drawableResId);
        if (d != null) {
            view.setProgressDrawable(d);
        }
    }
}
