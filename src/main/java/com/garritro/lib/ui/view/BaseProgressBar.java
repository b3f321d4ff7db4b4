package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garritro.babyhealth.ui.skin.DrawableSkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseProgressBar extends ProgressBar implements Skinnable {

	/**
	 * Field initializer, so it is null while the ProgressBar constructor runs.
	 */
	private DrawableSkinHelper skinHelper = new DrawableSkinHelper(this);

	public BaseProgressBar(Context context) {
		this(context, null);
	}

	public BaseProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.progressBarStyle);
	}

	public BaseProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
	}

	public void setProgressDrawableId(int resId) {
		// Sets the drawable now, then records the id with the skin helper for later applySkin
		// calls.
		setProgressDrawable(getResources().getDrawable(resId));
		if (skinHelper != null) {
			skinHelper.setDrawableId(resId);
		}
	}

	@Override
	public void applySkin(boolean bgOnly) {
		if (skinHelper != null) {
			skinHelper.applySkin(bgOnly);
		}
	}
}
