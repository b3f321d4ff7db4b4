/*
 * Each constructor runs init after the AppCompatEditText constructor, which builds a
 * SkinCompatBackgroundHelper and reads android:background from the attributes. applySkin passes
 * skin changes to the helper. setBackgroundResource and setTintDynamic record new ids in the
 * helper, so the latest background and tint are the ones reloaded on the next skin change.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;


import com.garritro.lib.ui.skin.SkinCompatBackgroundHelper;
import com.garritro.lib.ui.skin.SkinCompatSupportable;

/**
 * An EditText that takes part in skin changes: its background resource is set again when the skin
 * changes (see SkinCompatBackgroundHelper).
 */
public class BaseEditText extends AppCompatEditText implements SkinCompatSupportable {

    /**
     * Assigned only in init, after the super constructor returns; the null checks cover any call
     * made before that.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public BaseEditText(Context context) {
        // Delegates with null attributes, so no background is read from a layout.
        this(context, null);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin(boolean skinDynamic) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin(skinDynamic);
        }
    }

    /**
     * Stores the tint id and reapplies right away; an id of 0 removes the current tint.
     */
    public void setTintDynamic(int resId) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundTintResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // Applies the resource immediately and then stores its id, so the next skin change reloads
        // it instead of the layout's background.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }
}
