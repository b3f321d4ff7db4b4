package com.garritro.babyhealth.ui.skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Records the image resource of an image view (android:src or setImageResource) and loads it again
 * on {@link #applySkin(boolean)}.
 */
public class ImageSkinHelper {

    private final ImageView view;
    private int srcResId;

    public ImageSkinHelper(ImageView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.src}, defStyleAttr, 0);
        try {
            srcResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    /** Records the id and shows the image. */
    public void setImageResource(int resId) {
        srcResId = ResourceUtil.checkResourceId(resId);
        applySkin(false);
    }

    public void applySkin(boolean bgOnly) {
        if (bgOnly || srcResId == 0) {
            return;
        }
        Drawable d = SkinManager2.getInstance().getDrawable(srcResId);
        if (d != null) {
            view.setImageDrawable(d);
        }
    }
}
