/*
 * Toolbar that keeps the resource ids of its title colour, subtitle colour and navigation icon, so
 * they can be resolved again through SkinManager2 each time applySkin runs. Background resources
 * go through a SkinHelper instead. The constructor reads those ids from the layout attributes and
 * the theme style, then applies them once; setNavigationIcon(int) and applySkin refresh them
 * later. An id of zero means nothing was set, and the matching apply method then leaves the
 * toolbar's current value alone.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.ResourceUtil;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseToolbar extends Toolbar implements Skinnable {

    /**
     * These hold colour resource ids, not colour values; zero leaves the Toolbar's own colour
     * untouched.
     */
    private int titleColor = 0;
    private int subtitleColor = 0;
    private int navigationIconId = 0;

    /**
     * Java runs this initializer only after the Toolbar constructor returns, so overridden methods
     * called from inside that constructor see it as null, which the null checks below allow for.
     */
    private SkinHelper skinHelper = new SkinHelper(this);

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public BaseToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        skinHelper.init(attrs, defStyleAttr);

        // The first pass reads the navigation icon and the two text appearance styles; the colours
        // are then taken from those appearances below.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar, defStyleAttr, 0);
        navigationIconId = ResourceUtil.getResourceId(a.getResourceId(R.styleable.Toolbar_navigationIcon, 0));
        final int titleTextAppearance = a.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0);
        final int subtitleTextAppearance = a.getResourceId(R.styleable.Toolbar_subtitleTextAppearance, 0);
        a.recycle();

        // Colours from the text appearance are read first, so an explicit titleTextColor or
        // subtitleTextColor, read in the second pass, overwrites them.
        if (titleTextAppearance != 0) {
            TintTypedArray aa = TintTypedArray.obtainStyledAttributes(context, titleTextAppearance, R.styleable.SkinTextAppearance);
            titleColor = ResourceUtil.getResourceId(aa.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0));
            aa.recycle();
        }

        if (subtitleTextAppearance != 0) {
            TintTypedArray aa = TintTypedArray.obtainStyledAttributes(context, subtitleTextAppearance, R.styleable.SkinTextAppearance);
            subtitleColor = ResourceUtil.getResourceId(aa.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0));
            aa.recycle();
        }

        // The array is obtained again because the first one was already recycled.
        a = TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.Toolbar, defStyleAttr, 0);

        if (a.hasValue(R.styleable.Toolbar_titleTextColor)) {
            titleColor = ResourceUtil.getResourceId(a.getResourceId(R.styleable.Toolbar_titleTextColor, 0));
        }
        if (a.hasValue(R.styleable.Toolbar_subtitleTextColor)) {
            subtitleColor = ResourceUtil.getResourceId(a.getResourceId(R.styleable.Toolbar_subtitleTextColor, 0));
        }

        a.recycle();

        applyTitleColor();
        applySubtitleColor();
        applyNavigationIcon();
    }

    private void applyTitleColor() {
        if (titleColor != 0) {
            setTitleTextColor(SkinManager2.getInstance().getColor(titleColor));
        }
    }

    private void applySubtitleColor() {
        if (subtitleColor != 0) {
            setSubtitleTextColor(SkinManager2.getInstance().getColor(subtitleColor));
        }
    }

    private void applyNavigationIcon() {
        if (navigationIconId != 0) {
            setNavigationIcon(SkinManager2.getInstance().getDrawable(navigationIconId));
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);

        if (skinHelper != null) {
            skinHelper.setBackgroundRes(resId);
        }
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        super.setNavigationIcon(resId);
        // The id is stored so applySkin can resolve it again; applyNavigationIcon calls the
        // Drawable overload, so this does not recurse.
        navigationIconId = ResourceUtil.getResourceId(resId);
        applyNavigationIcon();
    }

    @Override
    public void applySkin(boolean themed) {
        if (skinHelper != null) {
            skinHelper.applySkin(themed);
        }
        applyTitleColor();
        applySubtitleColor();
        applyNavigationIcon();
    }
}
