/*
 * Remembers which resource supplies a check box or radio button's button drawable and loads it
 * again through SkinManager2 when applySkin is called with bgOnly false. The id comes from
 * android:button in the layout or from setButtonDrawable. ResourceUtil.checkResourceId stores ids
 * with a zero top byte as 0, and 0 makes applySkin do nothing.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * Records the button drawable of a check box or radio button and loads it again on
 * {@link #applySkin(boolean)}.
 */
public class CompoundButtonSkinHelper {

    private final CompoundButton view;
    private int buttonResId;

    public CompoundButtonSkinHelper(CompoundButton view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.button}, defStyleAttr, 0);
        try {
            // Index 0 is the only entry of the one-attribute array. The finally block recycles the
            // TypedArray even if reading throws.
            buttonResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    public void setButtonDrawable(int resId) {
        buttonResId = ResourceUtil.checkResourceId(resId);
    }

    public void applySkin(boolean bgOnly) {
        // A background-only refresh never touches the button drawable. A null lookup result also
        // leaves the current drawable in place.
        if (bgOnly || buttonResId == 0) {
            return;
        }
        Drawable d = SkinManager2.getInstance().getDrawable(buttonResId);
        if (d != null) {
            view.setButtonDrawable(d);
        }
    }
}
