/*
 * Hosts a placeholder view group and keeps a second attached one. The placeholder is added as a
 * child only while this layout has no children, so later calls just replace the stored references.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class TopFloatingPlaceHolderView extends BaseRelativeLayout {

	private ViewGroup placeHolderView;

	private ViewGroup attachedView;

	public TopFloatingPlaceHolderView(Context context) {
		this(context, null);
	}

	public TopFloatingPlaceHolderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopFloatingPlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPlaceHolderView(ViewGroup placeHolderView, ViewGroup attachedView) {
		this.placeHolderView = placeHolderView;
		this.attachedView = attachedView;
		if (placeHolderView != null) {
			if (getChildCount() == 0) {
				addView(placeHolderView);
			}
		}
	}

}
