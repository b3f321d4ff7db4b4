/*
 * Describes a text view that is built as a DynButton, keeping all text properties inherited from
 * DynTextViewInfo.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dyn.view.DynButton;

public class DynButtonInfo extends DynTextViewInfo {

	@Override
	public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		return new DynButton(context, attributeSet, defStyleAttr);
	}

	@Override
	public String toString() {
		return "[DynButtonInfo " + super.toString() + "]";
	}
}
