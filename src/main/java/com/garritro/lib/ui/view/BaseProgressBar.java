/*
 * A ProgressBar whose drawable can follow skin changes through a DrawableSkinHelper, unless
 * setNeedApplySkin(false) has turned that off.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garritro.babyhealth.ui.skin.DrawableSkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseProgressBar extends ProgressBar implements Skinnable {

	private DrawableSkinHelper skinHelper = new DrawableSkinHelper(this);

	/** When false, a skin change leaves the bar as it is. */
	private boolean needApplySkin = true;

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
		// The drawable is set at once from the app's resources, and then the same id is handed to
		// the helper that applySkin uses.
		setProgressDrawable(getResources().getDrawable(resId));
		if (skinHelper != null) {
			skinHelper.setDrawableId(resId);
		}
	}

	public void setNeedApplySkin(boolean need) {
		needApplySkin = need;
	}

	@Override
	public void applySkin(boolean bgOnly) {
		// needApplySkin only gates later skin changes; it does not undo a skin already applied.
		if (skinHelper != null && needApplySkin) {
			skinHelper.applySkin(bgOnly);
		}
	}
}
