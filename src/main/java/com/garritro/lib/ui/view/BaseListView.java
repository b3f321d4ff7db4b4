/*
 * A ListView with skinning: SkinHelper covers the background and ListViewSkinHelper the divider,
 * and applySkin reapplies both in that order.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.garritro.babyhealth.ui.skin.ListViewSkinHelper;
import com.garritro.babyhealth.ui.skin.SkinHelper;
import com.garritro.babyhealth.ui.skin.Skinnable;

public class BaseListView extends ListView implements Skinnable {

	private SkinHelper skinHelper = new SkinHelper(this);
	private ListViewSkinHelper dividerHelper;

	public BaseListView(Context context) {
		this(context, null);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		// The platform listViewStyle is the default style, so list styling from the theme still
		// applies when only attributes are given.
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public BaseListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		skinHelper.loadFromAttributes(attrs, defStyle);
		dividerHelper = new ListViewSkinHelper(this);
		dividerHelper.loadFromAttributes(attrs, defStyle);
	}

	/**
	 * Set a drawable as the divider between items.
	 *
	 * @param resId The resource id of the drawable.
	 */
	public void setDividerResource(int resId) {
		// The divider is set only through the helper, not through ListView.setDivider. The call is
		// ignored if the helper has not been created yet.
		if (dividerHelper != null) {
			dividerHelper.setDividerResource(resId);
		}
	}

	@Override
	public void setBackgroundResource(int resId) {
		super.setBackgroundResource(resId);
		if (skinHelper != null) {
			skinHelper.onSetBackgroundResource(resId);
		}
	}

	@Override
	public void applySkin(boolean bgOnly) {
		if (skinHelper != null) {
			skinHelper.applySkin(bgOnly);
		}
		if (dividerHelper != null) {
			dividerHelper.applySkin(bgOnly);
		}
	}
}
