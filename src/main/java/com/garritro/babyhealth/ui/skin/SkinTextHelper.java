/*
 * Keeps the text colour and hint colour resource ids of a TextView and reapplies them as colour
 * state lists through SkinManager2 on a full skin refresh. Ids come from the view's textAppearance
 * style first, then from direct textColor and textColorHint attributes, and later from text
 * appearance calls. A source that yields 0 never clears an id recorded earlier.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Records the text colour resources of a text view (from its attributes or text appearance) and
 * loads them again on {@link #applySkin(boolean)}.
 */
public class SkinTextHelper {

    /**
     * loadFromAttributes relies on this order: index 0 is the appearance, 1 the text colour, 2 the
     * hint colour.
     */
    private static final int[] TEXT_ATTRS = {android.R.attr.textAppearance, android.R.attr.textColor,
            android.R.attr.textColorHint};
    /**
     * readAppearance reads index 0 as the text colour and 1 as the hint colour.
     */
    private static final int[] APPEARANCE_ATTRS = {android.R.attr.textColor, android.R.attr.textColorHint};

    private final TextView view;
    private int textColorResId;
    private int textColorHintResId;

    protected SkinTextHelper(TextView view) {
        this.view = view;
    }

    public static SkinTextHelper create(TextView view) {
        return new SkinTextHelper(view);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = view.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS, defStyleAttr, 0);
        try {
            // The appearance style id is not passed through checkResourceId; readAppearance only
            // skips 0.
            int appearance = a.getResourceId(0, 0);
            // The appearance is read before the direct attributes so that those win. For example,
            // an appearance colour X combined with android:textColor Y leaves Y recorded.
            if (appearance != 0) {
                readAppearance(context, appearance);
            }
            int color = ResourceUtil.checkResourceId(a.getResourceId(1, 0));
            // Only a non-zero id overwrites, so a view without its own textColor keeps the colour
            // from its appearance.
            if (color != 0) {
                textColorResId = color;
            }
            int hint = ResourceUtil.checkResourceId(a.getResourceId(2, 0));
            if (hint != 0) {
                textColorHintResId = hint;
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * This only records the style's colour ids; nothing is applied to the view until applySkin
     * runs.
     */
    public void setTextAppearance(Context context, int resId) {
        readAppearance(context, resId);
    }

    public void onSetTextAppearance(Context context, int resId) {
        readAppearance(context, resId);
    }

    private void readAppearance(Context context, int resId) {
        if (resId == 0) {
            return;
        }
        // This overload reads the attributes straight from the style resource rather than from the
        // view's attribute set.
        TypedArray a = context.obtainStyledAttributes(resId, APPEARANCE_ATTRS);
        try {
            int color = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
            if (color != 0) {
                textColorResId = color;
            }
            int hint = ResourceUtil.checkResourceId(a.getResourceId(1, 0));
            if (hint != 0) {
                textColorHintResId = hint;
            }
        } finally {
            a.recycle();
        }
    }

    public void applySkin(boolean bgOnly) {
        // Text and hint colours are not background, so a background-only refresh skips them.
        if (bgOnly) {
            return;
        }
        if (textColorResId != 0) {
            ColorStateList c = SkinManager2.getInstance().getColorStateList(textColorResId);
            if (c != null) {
                view.setTextColor(c);
            }
        }
        if (textColorHintResId != 0) {
            ColorStateList c = SkinManager2.getInstance().getColorStateList(textColorHintResId);
            if (c != null) {
                view.setHintTextColor(c);
            }
        }
    }
}
