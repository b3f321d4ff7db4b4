/*
 * A multi-token autocomplete text field that takes part in skinning. At construction it reads
 * android:popupBackground, keeps that resource id in mDropDownBackgroundResId and resolves it into
 * the drop-down background. It then builds a SkinHelper for the view background and a
 * SkinTextHelper for text attributes. Later calls to setDropDownBackgroundResource,
 * setBackgroundResource and setTextAppearance either update the stored id or inform the matching
 * helper. applySkin replays all three so the view reflects the current skin.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.TintTypedArray;
import android.util.AttributeSet;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.ResourceUtil;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.ui.skin.SkinTextHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseMultiAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView implements Skinnable {

    /**
     * The array holds a single attribute, so index 0 in the styled attributes read below always
     * refers to android:popupBackground.
     */
    private static final int[] popupBackgroundAttrs = new int[]{
            android.R.attr.popupBackground
    };

    /**
     * Zero means no drop-down background is tracked, and updateDropDownBackground then does
     * nothing.
     */
    private int mDropDownBackgroundResId = 0;

    private SkinHelper skinHelper;
    private SkinTextHelper textSkinHelper;

    public BaseMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TintTypedArray atta = TintTypedArray.obtainStyledAttributes(getContext(), attrs,
                popupBackgroundAttrs, defStyleAttr, 0);
        if (atta.hasValue(0)) {
            mDropDownBackgroundResId = ResourceUtil.checkResourceId(atta.getResourceId(0, 0));
        }
        atta.recycle();

        updateDropDownBackground();

        // The helpers are created only after super returns, so any override that runs inside the
        // superclass constructor sees them as null. The null checks in the overrides below cover
        // that case.
        skinHelper = new SkinHelper(this);
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        textSkinHelper = SkinTextHelper.create(this);
        textSkinHelper.loadFromAttributes(attrs, defStyleAttr);

    }

    public BaseMultiAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public BaseMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        // The default style is the app's own editTextStyle theme attribute, not the android.R.attr
        // one.
        this(context, attrs, R.attr.editTextStyle);
    }

    @Override
    public void setDropDownBackgroundResource(@DrawableRes int id) {
        super.setDropDownBackgroundResource(id);
        // The id is stored after the super call so that the skinned drawable set by
        // updateDropDownBackground replaces the plain one super has just applied.
        mDropDownBackgroundResId = ResourceUtil.checkResourceId(id);
        updateDropDownBackground();
    }

    private void updateDropDownBackground() {
        if (mDropDownBackgroundResId != 0) {
            // The type name decides how the id is resolved. For example, an id declared as a color
            // gives "color". Any type other than color, drawable or mipmap leaves the background
            // untouched. An id the resources cannot resolve makes this call throw
            // Resources.NotFoundException.
            String resourceTypeName = getResources().getResourceTypeName(mDropDownBackgroundResId);

            if ("color".equals(resourceTypeName)) {
                if (Build.VERSION.SDK_INT < 21) {
                     setDrawingCacheBackgroundColor(SkinManager2.getInstance().getColor(mDropDownBackgroundResId));
                } else {
                    // From API 21 on, the current drop-down drawable is kept and tinted with the
                    // skin's color state list, then set back so the popup uses it.
                    ColorStateList colorStateList = SkinManager2.getInstance().getColorStateList(mDropDownBackgroundResId);
                    Drawable drawable = getDropDownBackground();
                    DrawableCompat.setTintList(drawable, colorStateList);
                    setDropDownBackgroundDrawable(drawable);
                }
            } else if ("drawable".equals(resourceTypeName)) {
                setDropDownBackgroundDrawable(SkinManager2.getInstance().getDrawable(mDropDownBackgroundResId));
            } else if ("mipmap".equals(resourceTypeName)) {
                setDropDownBackgroundDrawable(SkinManager2.getInstance().getMipmap(mDropDownBackgroundResId));
            }
        }
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resId) {
        super.setBackgroundResource(resId);
        if (skinHelper != null) {
            skinHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setTextAppearance(int aid) {
        this.setTextAppearance(this.getContext(), aid);
    }

    @Override
    public void setTextAppearance(Context context, int aid) {
        super.setTextAppearance(context, aid);
        if (textSkinHelper != null) {
            textSkinHelper.onSetTextAppearance(context, aid);
        }
    }

    @Override
    public void applySkin(boolean bgOnly) {
        if (skinHelper != null) {
            skinHelper.applySkin(bgOnly);
        }

        if (textSkinHelper != null) {
            textSkinHelper.applySkin(bgOnly);
        }
        // This runs after the helpers so the drop-down is resolved again from the stored id
        // against the skin that SkinManager2 now holds.
        updateDropDownBackground();
    }
}
