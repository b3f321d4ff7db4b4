/*
 * Describes an image view with an image source string; getView creates a DynImageView for it.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dyn.view.DynImageView;

public class DynImageViewInfo extends DynViewInfo {

	/**
	 * Not read by getView; the created view has to take it from this model.
	 */
	private String src;

	public String getSrc() {
		return src;
	}

	@Override
	public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		return new DynImageView(context, attributeSet, defStyleAttr);
	}

	public void setSrc(String src) {
		this.src = src;
	}

	@Override
	public String toString() {
		return "[DynImageViewInfo src[" + src + "] " + super.toString()
				+ "]";
	}
}
