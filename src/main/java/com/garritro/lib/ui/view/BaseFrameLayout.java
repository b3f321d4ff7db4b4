/*
 * Each constructor runs init once the FrameLayout constructor has finished; init builds a
 * SkinCompatBackgroundHelper and reads android:background from the attributes. applySkin passes
 * skin changes to the helper. setBackgroundResource and setTintDynamic keep the helper's recorded
 * ids current, so the background and tint set last are the ones reloaded when the skin changes.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;


import com.garritro.lib.ui.skin.SkinCompatBackgroundHelper;
import com.garritro.lib.ui.skin.SkinCompatSupportable;

/**
 * A FrameLayout that takes part in skin changes: its background resource is set again when the skin
 * changes (see SkinCompatBackgroundHelper).
 */
public class BaseFrameLayout extends FrameLayout implements SkinCompatSupportable {

    /**
     * Null until init, which follows the super constructor, so each use checks for null first.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public BaseFrameLayout(Context context) {
        // Uses the two-argument constructor with null attributes, where no background id is read.
        this(context, null);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * The tint is set through the helper, which reapplies immediately; an id of 0 clears the tint.
     */
    public void setTintDynamic(int resId) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundTintResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The background is set first and its id stored afterwards, so later skin changes reload
        // this resource rather than the one from the layout.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }
}
