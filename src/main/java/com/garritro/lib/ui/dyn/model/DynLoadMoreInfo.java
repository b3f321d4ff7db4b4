/*
 * Describes a load-more footer whose hint is a nested text description; getView creates a
 * DynLoadMoreView for it.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dyn.view.DynLoadMoreView;

public class DynLoadMoreInfo extends DynViewInfo {

	private DynTextViewInfo hint;

	public DynTextViewInfo getHint() {
		return hint;
	}

	@Override
	public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		return new DynLoadMoreView(context, attributeSet, defStyleAttr);
	}

	public void setHint(DynTextViewInfo hint) {
		this.hint = hint;
	}

	@Override
	public String toString() {
		return "[DynLoadMoreInfo hint[" + hint + "] " + super.toString() + "]";
	}
}
