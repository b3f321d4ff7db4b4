/*
 * A ListView whose measured height is not capped by its parent, so it can grow to the height of
 * all its rows.
 */
package com.garritro.babyhealth.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ImgListView extends ListView {

    public ImgListView(Context context) {
        super(context);
    }

    public ImgListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImgListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure with an effectively unbounded height so every item is laid out
		int hSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);

		// The width spec passes through unchanged; the shift keeps the size inside the bits
		// MeasureSpec leaves below its mode.
		super.onMeasure(widthMeasureSpec, hSpec);
	}
}
