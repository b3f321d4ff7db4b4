/*
 * Describes an introduction card made of nested descriptions for an indicator, a title, a tag and
 * a belt image; getView creates a DynIntroduceCardView, which is expected to read these children
 * from the model.
 */
package com.garritro.lib.ui.dyn.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.ui.dyn.view.DynIntroduceCardView;

public class DynIntroduceCardViewInfo extends DynViewInfo {

	/**
	 * Typed as the base DynViewInfo, so any view description can serve as the indicator.
	 */
	private DynViewInfo indicator;
	private DynTextViewInfo title;
    private DynTextViewInfo tag;
	private DynImageViewInfo belt;

	public DynImageViewInfo getBelt() {
		return belt;
	}

	public DynViewInfo getIndicator() {
		return indicator;
	}

    public DynTextViewInfo getTag() {
        return tag;
    }

    public DynTextViewInfo getTitle() {
		return title;
	}

	@Override
	public View getView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		return new DynIntroduceCardView(context, attributeSet, defStyleAttr);
	}

	public void setBelt(DynImageViewInfo belt) {
		this.belt = belt;
	}

	public void setIndicator(DynViewInfo indicator) {
		this.indicator = indicator;
	}

    public void setTag(DynTextViewInfo tag) {
        this.tag = tag;
    }

    public void setTitle(DynTextViewInfo title) {
		this.title = title;
	}

	@Override
	public String toString() {
		// type here is the field inherited from DynViewInfo.
		return "[DynIntroduceCardViewInfo indicator[" + indicator + "] type["
				+ type + "] title[" + title + "] belt["
				+ belt + "] " + super.toString()
				+ "]";
	}
}
