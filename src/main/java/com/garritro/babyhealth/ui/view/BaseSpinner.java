/*
 * Spinner that follows day/night skinning, including the background of its drop-down popup. When
 * no mode is given, the long constructor reads android:spinnerMode from the attributes. In
 * drop-down mode it records the popup background resource from the styled attributes. applySkin
 * lets SkinHelper reskin the spinner itself, then reloads the popup background through
 * SkinManager2. setPopupBackgroundResource replaces the recorded id, so later skin changes use the
 * new background.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.TintTypedArray;
import android.util.AttributeSet;
import android.util.Log;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.skin.ResourceUtil;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.SkinManager2;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseSpinner extends AppCompatSpinner implements Skinnable {
	
    private static final String TAG = BaseSpinner.class.getSimpleName();
    /**
     * Values read from android:spinnerMode; MODE_UNSET means the mode must be read from the
     * attributes.
     */
    private static final int MODE_DIALOG = 0;
    private static final int MODE_DROPDOWN = 1;
    private static final int MODE_UNSET = -1;
    /**
     * A one-entry attribute array, so index 0 of the TypedArray below is spinnerMode.
     */
    private static final int[] spinnerAttrs = {
        android.R.attr.spinnerMode
    };
	private SkinHelper skinHelper;
	
    /**
     * Zero means there is no popup background to reskin, and applyPopupBackground then does
     * nothing.
     */
    private int popupBackgroundResId = 0;
	
    public BaseSpinner(Context context) {
        this(context, null);
    }

    /**
     * Builds the spinner with no attributes and a fixed mode.
     */
    public BaseSpinner(Context context, int mode) {
        this(context, null, R.attr.spinnerStyle, mode);
    }

    public BaseSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.spinnerStyle);
    }

    public BaseSpinner(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, MODE_UNSET);
    }

    public BaseSpinner(Context context, AttributeSet attrs, int defStyle, int mode) {
        this(context, attrs, defStyle, mode, null);
    }
    
    @SuppressWarnings("deprecation")
	public BaseSpinner(Context context, AttributeSet attrs, int defStyle, int mode, Resources.Theme popupTheme) {
    	super(context, attrs, defStyle, mode, popupTheme);
        final TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.Spinner, defStyle, 0);
        
        // Without a popup context no mode or popup background is read, so the id stays 0 until
        // setPopupBackgroundResource is called.
        if (getPopupContext() != null) {
        	// This local mode only decides whether the popup background is recorded; the base
        	// class has already received the original value.
        	if (mode == MODE_UNSET) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    TypedArray ta = null;
                    try {
                        ta = context.obtainStyledAttributes(attrs, spinnerAttrs,
                                defStyle, 0);
                        // With no explicit value the mode stays MODE_UNSET, and no popup
                        // background is recorded.
                        if (ta.hasValue(0)) {
                            mode = ta.getInt(0, MODE_DIALOG);
                        }
                    } catch (Exception e) {
                        // A read failure is only logged, and the mode stays unset.
                        Log.i(TAG, "Could not read android:spinnerMode", e);
                    } finally {
                        // Recycling in finally returns the TypedArray even when reading fails.
                        if (ta != null) {
                            ta.recycle();
                        }
                    }
                } else {
                     // Before HONEYCOMB the spinner is treated as drop-down.
                     mode = MODE_DROPDOWN;
                }
            }
            if (mode == MODE_DROPDOWN) {
                TintTypedArray popupAttr =
                        TintTypedArray.obtainStyledAttributes(getPopupContext(), attrs,
                                R.styleable.Spinner, defStyle, 0);
                // Read through the popup context so the popup's own theme applies; the stored
                // value is what checkResourceId returns.
                popupBackgroundResId = ResourceUtil.checkResourceId(popupAttr.getResourceId(R.styleable.Spinner_android_popupBackground, 0));
                popupAttr.recycle();
            }
        }
        a.recycle();
        skinHelper = new SkinHelper(this);
		skinHelper.loadFromAttributes(attrs, defStyle);
    }

    /**
     * Sets the background of the popup window and remembers it so it can be
     * re-applied when the skin changes.
     *
     * @param res the background resource
     */
    @Override
    public void setPopupBackgroundResource(@DrawableRes int res) {
        super.setPopupBackgroundResource(res);
        // The base class gets the raw id first; then the checked id is stored and the drawable is
        // reloaded through SkinManager2.
        popupBackgroundResId = ResourceUtil.checkResourceId(res);
        applyPopupBackground();
    }

    /**
     * Replaces the popup drawable with the one SkinManager2 returns for the stored id; with id 0
     * the current popup background is left alone.
     */
    private void applyPopupBackground() {
        if (popupBackgroundResId != 0) {
            SkinManager2 inflater = SkinManager2.getInstance();
            Drawable popupBackground = inflater.getDrawable(popupBackgroundResId);
            setPopupBackgroundDrawable(popupBackground);
        }
    }

    @Override
    public void applySkin(boolean is_day) {
        if (skinHelper != null) {
            skinHelper.applySkin(is_day);
        }
        // Runs even when skinHelper is null, so the popup background is reloaded on every skin
        // change.
        applyPopupBackground();
    }
    
}
