/*
 * Remembers a SeekBar's progress drawable and thumb resources from android:progressDrawable and
 * android:thumb, and reloads both through SkinManager2 on a full skin refresh. Each id passes
 * ResourceUtil.checkResourceId, and 0 means that part is left alone.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Records the progress drawable and the thumb of a seek bar and loads them again on
 * {@link #applySkin(boolean)}.
 */
public class SkinSeekBarHelper {

    private final SeekBar view;
    private int progressResId;
    private int thumbResId;

    public SkinSeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.progressDrawable, android.R.attr.thumb}, defStyleAttr, 0);
        try {
            // Indices 0 and 1 follow the order of the attribute array passed above, so reordering
            // that array would swap progress and thumb.
            progressResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
            thumbResId = ResourceUtil.checkResourceId(a.getResourceId(1, 0));
        } finally {
            a.recycle();
        }
    }

    public void applySkin(boolean bgOnly) {
        // A background-only refresh skips both drawables.
        if (bgOnly) {
            return;
        }
        // The two parts are independent: each is set only when its own id is recorded and its own
        // lookup succeeds.
        if (progressResId != 0) {
            Drawable d = SkinManager2.getInstance().getDrawable(progressResId);
            if (d != null) {
                view.setProgressDrawable(d);
            }
        }
        if (thumbResId != 0) {
            Drawable d = SkinManager2.getInstance().getDrawable(thumbResId);
            if (d != null) {
                view.setThumb(d);
            }
        }
    }
}
