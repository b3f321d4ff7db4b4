/*
 * Draws 27 labels, a leading entry then A to Z, centred in equal slices of the view's height, and
 * turns touches on them into selections. The touch handler sets selectedIndex and touching and
 * then invalidates, so onDraw repaints the shaded background and the black highlighted label. Each
 * newly touched label goes to the listener and to an optional overlay TextView. When the gesture
 * ends, the overlay is hidden and the highlight is cleared.
 */
package com.garritro.babyhealth.biz.regisiterlogin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.ui.view.BaseView;

public class SideLetterView extends BaseView {

	private OnLetterChangedListener letterChangedListener;

	private static final String[] LETTERS = {
			"热", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z"};
	
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	private TextView overlay;
	private boolean touching = false;

	public interface OnLetterChangedListener {
		void onLetterChanged(String letter);
	}

	public SideLetterView(Context context) {
		super(context);
	}

	public SideLetterView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SideLetterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas arg0) {
		super.onDraw(arg0);
		if(touching){
			arg0.drawColor(getResources().getColor(R.color.transparent10percent));
		}

		int height = getHeight();
		int width = getWidth();
		// This integer slice height is shared with dispatchTouchEvent: a view 540 px tall gives
		// 540 / 27 = 20 px per label.
		int singleHeight = height / LETTERS.length;

		for(int i=0; i<LETTERS.length; i++){
			paint.setTextSize(getResources().getDimension(R.dimen.side_letter_view_letter_size));
			paint.setColor(getResources().getColor(R.color.cp_gray));
			paint.setAntiAlias(true);
			if(i == selectedIndex){
				paint.setColor(getResources().getColor(R.color.black));
			}
			float xPos = width/2 - paint.measureText(LETTERS[i])/2;
			// The baseline sits at the bottom of slice i, so with 20 px slices label 0 is drawn at
			// y = 20 and label 26 at y = 540.
			float yPos = singleHeight * i + singleHeight;
			arg0.drawText(LETTERS[i], xPos, yPos, paint);
			paint.reset();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldSelected = selectedIndex;
		final OnLetterChangedListener listener = letterChangedListener;
		// Uses the same integer slice height as onDraw, so y = 105 with 20 px slices gives index
		// 5, which is "E".
		final int selectIndex = (int)(y / (getHeight() / LETTERS.length));

		switch(action){
			case MotionEvent.ACTION_DOWN:
				touching = true;
				// The selection changes and the overlay appears only when a listener is set and
				// the index lies within LETTERS; without a listener a touch only shades the
				// background.
				if(oldSelected != selectIndex && listener != null && selectIndex >= 0 && selectIndex < LETTERS.length){
					listener.onLetterChanged(LETTERS[selectIndex]);
					selectedIndex = selectIndex;
					invalidate();
					if (overlay != null) {
						overlay.setVisibility(View.VISIBLE);
						overlay.setText(LETTERS[selectIndex]);
					}
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if(oldSelected != selectIndex && listener != null && selectIndex >= 0 && selectIndex < LETTERS.length){
					listener.onLetterChanged(LETTERS[selectIndex]);
					selectedIndex = selectIndex;
					invalidate();
					if (overlay != null) {
						overlay.setVisibility(View.VISIBLE);
						overlay.setText(LETTERS[selectIndex]);
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				touching = false;
				selectedIndex = -1;
				invalidate();
				if(overlay != null){
					overlay.setVisibility(View.GONE);
				}
				break;
		}
		// Consumes every event, so this view keeps receiving the MOVE, UP and CANCEL events of the
		// gesture it started.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	
	public void setOverlay(TextView overlay){
		this.overlay = overlay;
	}
	
	public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener){
		this.letterChangedListener = onLetterChangedListener;
	}
	
}
