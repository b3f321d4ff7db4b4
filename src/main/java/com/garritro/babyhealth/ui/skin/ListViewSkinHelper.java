/*
 * Remembers the divider resource of a ListView, from android:divider or setDividerResource, and
 * reloads it through SkinManager2 on a full skin refresh. Ids that ResourceUtil.checkResourceId
 * rejects become 0, which disables the reload.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Records the divider of a list view and loads it again on {@link #applySkin(boolean)}, keeping the
 * divider height.
 */
public class ListViewSkinHelper {

    private final ListView view;
    private int dividerResId;

    public ListViewSkinHelper(ListView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs,
                new int[]{android.R.attr.divider}, defStyleAttr, 0);
        try {
            dividerResId = ResourceUtil.checkResourceId(a.getResourceId(0, 0));
        } finally {
            a.recycle();
        }
    }

    public void setDividerResource(int resId) {
        dividerResId = ResourceUtil.checkResourceId(resId);
    }

    public void applySkin(boolean bgOnly) {
        if (bgOnly || dividerResId == 0) {
            return;
        }
        Drawable d = SkinManager2.getInstance().getDrawable(dividerResId);
        if (d != null) {
            // ListView.setDivider resets the divider height to the new drawable's intrinsic
            // height. The height is therefore read first and written back afterwards, so skinning
            // never changes the row spacing.
            int height = view.getDividerHeight();
            view.setDivider(d);
            view.setDividerHeight(height);
        }
    }
}
