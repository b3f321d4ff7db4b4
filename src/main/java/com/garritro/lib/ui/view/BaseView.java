/*
 * A View whose background is managed by a skin helper: the three-argument constructor, which the
 * other two delegate to, creates the helper and loads background attributes, and the reskin, tint
 * and background-resource calls are forwarded to it.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;

import com.garritro.lib.ui.skin.SkinCompatBackgroundHelper;
import com.garritro.lib.ui.skin.SkinCompatSupportable;

/**
 * 支持换肤的view基类
 *
 */
public class BaseView extends View implements SkinCompatSupportable {

    /**
     * Stays null until the three-argument constructor assigns it, which the null checks in the
     * methods below allow for.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin(boolean skinDynamic) {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin(skinDynamic);
        }
    }

    public void setTintDynamic(@DrawableRes int resId) {
        if (null != mBackgroundTintHelper) {
            mBackgroundTintHelper.onSetBackgroundTintResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        // The superclass call runs first, so the helper records the resource after the view has
        // already been given it.
        super.setBackgroundResource(resId);
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }
}
