/*
 * Text field whose right compound drawable serves as a clear button, shown only while the field
 * has focus and holds text. Focus and text-change callbacks, both registered on the view itself,
 * toggle the icon. A touch released over the icon empties the text, notifies the listener and asks
 * for the soft keyboard. The field can also attach a horizontal shake animation.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.garritro.babyhealth.R;

/**
 * ClearEditTextView
 */
public class ClearEditTextView extends BaseEditText implements View.OnFocusChangeListener, TextWatcher {

	private Drawable clearIcon;

	private boolean hasFocus;

	/** Told when the clear icon empties the field. */
	public interface CleanInputTextListener {
		void onCleanInputText();
	}

	private CleanInputTextListener cleanInputTextListener;

	public void setCleanInputTextListener(CleanInputTextListener listener) {
		this.cleanInputTextListener = listener;
	}

	public ClearEditTextView(Context context) {
		this(context, null);
	}

	public ClearEditTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// Index 2 is the right drawable; one given in the layout takes precedence over the
		// default.
		clearIcon = getCompoundDrawables()[2];
		if (clearIcon == null) {
			clearIcon = getResources().getDrawable(R.drawable.delete_selector);
		}
		// setCompoundDrawables uses the drawable's bounds as they are set, so the bounds must be
		// given here.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		setClearIconVisible(false);

		// A View holds only one focus listener, so setting another from outside would stop the
		// icon from following focus.
		setOnFocusChangeListener(this);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (getCompoundDrawables()[2] != null) {
				// The icon's area runs from where the right padding, including the drawable,
				// begins to where the plain right padding begins.
				boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight()) && (event.getX() < ((getWidth() - getPaddingRight())));

				if (touchable) {
					// Emptying the text fires onTextChanged, which hides the icon again.
					setText("");
					if (cleanInputTextListener != null) {
						cleanInputTextListener.onCleanInputText();
					}
					((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this, 0);
				}
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		this.hasFocus = hasFocus;
		boolean data;
		if (hasFocus) {
			data = getText().length() > 0;
			setClearIconVisible(data);
		} else {
			setClearIconVisible(false);
		}
	}

	protected void setClearIconVisible(boolean visible) {
		Drawable rightIcon = visible ? clearIcon : null;
		// The left, top and bottom drawables are kept, and only the right one is swapped.
		setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], rightIcon, getCompoundDrawables()[3]);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (hasFocus) {
			boolean data = s.length() > 0;
			setClearIconVisible(data);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	public void startShakeAnimation() {
		setAnimation(createShakeAnimation(5));
	}

	public static Animation createShakeAnimation(int cycles) {
		// The view moves 10 pixels along x; the cycle interpolator swings it back and forth the
		// given number of times within one second.
		Animation shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(cycles));
		shakeAnimation.setDuration(1000);
		return shakeAnimation;
	}

}
