/*
 * An image view that takes part in skinning. A SkinHelper handles the background and tinting, and
 * an ImageSkinHelper handles the image resource; both are loaded from the same XML attributes at
 * construction. Measuring, setting a drawable and setting a background resource are wrapped in
 * catch-all handlers that print the Throwable and carry on, so failures there do not propagate to
 * callers.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.garritro.babyhealth.ui.skin.ImageSkinHelper;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseImageView extends AppCompatImageView implements Skinnable, com.garritro.lib.ui.skin.SkinCompatSupportable {

	private SkinHelper skinHelper = new SkinHelper(this);
	private ImageSkinHelper imageSkinHelper;

	public BaseImageView(Context context) {
		this(context, null);
	}

	public BaseImageView(Context context, AttributeSet attrs) {
		// Passing 0 as the default style attribute means no theme style is looked up.
		this(context, attrs, 0);

	}

	public BaseImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
		imageSkinHelper = new ImageSkinHelper(this);
		imageSkinHelper.loadFromAttributes(attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setImageDrawable(@Nullable Drawable drawable) {
		try {
			super.setImageDrawable(drawable);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setBackgroundResource(@DrawableRes int resId) {
		try {
			super.setBackgroundResource(resId);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// The helper is told about the id even when the superclass call above threw.
		if (skinHelper != null) {
			skinHelper.onSetBackgroundResource(resId);
		}
	}

	@Override
	public void setImageResource(@DrawableRes int resId) {
		// the image is set through the skin helper so it can follow skin changes
		if (imageSkinHelper != null) {
			// When imageSkinHelper is null this method does nothing, and any error from the helper
			// is printed and swallowed.
			try {
				imageSkinHelper.setImageResource(resId);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void applySkin(boolean bgOnly) {
		if (skinHelper != null) {
			skinHelper.applySkin(bgOnly);
		}
	}

	public void setTintDynamic(int id) {
		if (skinHelper != null) {
			skinHelper.setTintDynamic(id);
		}
	}
}
