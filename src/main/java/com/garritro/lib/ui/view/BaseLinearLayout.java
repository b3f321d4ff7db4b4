/*
 * A LinearLayout whose background follows skin changes through a SkinHelper. The helper reads the
 * XML attributes at construction, is told about each setBackgroundResource call, and is used again
 * by applySkin and setTintDynamic.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseLinearLayout extends LinearLayout implements Skinnable {

	private SkinHelper skinHelper = new SkinHelper(this);

	public BaseLinearLayout(Context context) {
		this(context, null);
	}

	public BaseLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public BaseLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);
		// skinHelper is set by a field initializer, so it is already assigned once super's
		// constructor returns; the check matters only for calls made during that constructor.
		if (skinHelper != null) {
			skinHelper.onSetBackgroundResource(resId);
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
