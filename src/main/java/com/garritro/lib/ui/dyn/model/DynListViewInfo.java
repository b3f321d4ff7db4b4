/*
 * Describes a list whose items are nested view descriptions, plus text settings for pulling down
 * and pulling up.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;

import java.util.ArrayList;

public class DynListViewInfo extends DynViewInfo {

	private ArrayList<DynViewInfo> data;
	private String pulldown;
	private String pullup;

	public ArrayList<DynViewInfo> getData() {
		return data;
	}

	public String getPulldown() {
		return pulldown;
	}

	public String getPullup() {
		return pullup;
	}

	@Override
	public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		// The list is inflated from a layout resource without a parent, so the context, attributes
		// and style passed in are not applied to it.
		return LayoutInflater.from(context).inflate(R.layout.widget_dyn_listview, null);
	}

	public void setData(ArrayList<DynViewInfo> data) {
		this.data = data;
	}

	public void setPulldown(String pulldown) {
		this.pulldown = pulldown;
	}

	public void setPullup(String pullup) {
		this.pullup = pullup;
	}

	@Override
	public String toString() {
		return "[DynListViewInfo pulldown[" + pulldown + "] pullup[" + pullup
				+ "] data[" + data + "] " + super.toString()
				+ "]";
	}
}
