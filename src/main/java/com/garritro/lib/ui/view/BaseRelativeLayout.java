/*
 * Relative layout that takes part in skinning: SkinHelper reads skinnable attributes at
 * construction, records background ids set later, and applies day or night resources in applySkin.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseRelativeLayout extends RelativeLayout implements Skinnable {
	
	private SkinHelper skinHelper = new SkinHelper(this);
	
	public BaseRelativeLayout(Context context) {
		this(context, null);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
	}
	
	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
		// Field initialisers run after the superclass constructor, so a background set during that
		// constructor is applied but not recorded for reskinning.
		if (skinHelper != null) {
			skinHelper.setBackgroundResId(resid);
		}
	}

	@Override
	public void applySkin(boolean is_day) {
		if (skinHelper != null) {
			skinHelper.applySkin(is_day);
		}
	}

	public void setTintDynamic(int dynamic) {
		if (skinHelper != null) {
			skinHelper.setTintDynamic(dynamic);
		}
	}
}
