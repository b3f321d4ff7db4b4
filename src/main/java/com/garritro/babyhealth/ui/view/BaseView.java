/*
 * Plain View whose background resource is also handed to a SkinHelper, so applySkin can have the
 * helper apply it again; the helper also receives the layout attributes and style at construction.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

/**
 * BaseView
 */
public class BaseView extends View implements Skinnable {

    private SkinHelper skinHelper = new SkinHelper(this);

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        skinHelper.init(attrs, defStyle);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);

        // The helper is null while the View superclass constructor runs, since field initializers
        // execute only after it returns.
        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resid);
        }
    }

    @Override
    public void applySkin(boolean themed) {
        if (skinHelper != null) {
            skinHelper.applySkin(themed);
        }
    }

}
