/*
 * Scroll view that takes part in skinning: SkinHelper reads skinnable attributes at construction,
 * records later background ids, and applies day or night resources in applySkin.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseScrollView extends ScrollView implements Skinnable {

	private SkinHelper skinHelper = new SkinHelper(this);
	
	public BaseScrollView(Context context) {
		this(context, null, 0);
	}

	public BaseScrollView(Context context, AttributeSet attrs) {
		// This passes the platform scrollViewStyle as the default style, while the one-argument
		// constructor passes 0, so the two constructors start from different defaults.
		this(context, attrs, android.R.attr.scrollViewStyle);
	}

	public BaseScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
	}
	
	@Override
	public void setBackgroundResource(int resid) {
		super.setBackgroundResource(resid);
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
