/*
 * Text view whose text is drawn tilted 10 degrees counterclockwise, about the point one third
 * across and one third down its measured size.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseTextView;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class RotateTextView extends BaseTextView {

	public RotateTextView(Context context) {
		super(context);
	}

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.rotate(-10, getMeasuredWidth() / 3, getMeasuredHeight() / 3);
		super.onDraw(canvas);
	}

}
