/*
 * Wraps GridView so that skin handling lives in a SkinCompatBackgroundHelper. Each constructor
 * creates the helper and hands it the XML attributes. applySkin and setTintDynamic forward to it,
 * and setBackgroundResource reports each new resource to it after the platform has set it.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;


import com.garritro.lib.ui.skin.SkinCompatBackgroundHelper;
import com.garritro.lib.ui.skin.SkinCompatSupportable;

/**
 * A GridView that takes part in skin changes: its background resource is set again when the skin
 * changes (see SkinCompatBackgroundHelper).
 */
public class BaseGridView extends GridView implements SkinCompatSupportable {

    /**
     * Assigned only after the superclass constructor returns, so any call reaching these methods
     * during that construction finds it null; that is why every use checks it.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public BaseGridView(Context context) {
        // Passes null attrs, so init receives defStyleAttr 0.
        this(context, null);
    }

    public BaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public BaseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public void setTintDynamic(int resId) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundTintResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The platform background is set first; only then does the helper record resId.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }
}
