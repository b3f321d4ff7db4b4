/*
 * Shows a dialog with a picker over a string array supplied at construction, and on confirm passes
 * the selected index to up to two listeners. showSinglePicker records the screen density, inflates
 * the layout, sets range, content and starting value through initTextPicker, then builds and shows
 * the dialog. The second argument both listeners receive is always an empty string, not the text
 * of the chosen entry. The width overload and updateLayout resize the picker and rely on state
 * that showSinglePicker sets up.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SingleTextPickerUtil {

	public interface OnSinglePickerUpdateListener {
		public void updateValue(int position, String value);
	}

	public interface OnSinglePickerUpdateListenerOne {
		public void updateValueOne(int position, String value);
	}

	private CustomTextPicker mTextPicker;

	private OnSinglePickerUpdateListener mListener;

	private OnSinglePickerUpdateListenerOne mListenerOne;

	/**
	 * Set once in the constructor and handed to the picker on every showSinglePicker call.
	 */
	private String[] mContent;

	/**
	 * Taken from the context of the latest showSinglePicker call and zero before it. updateLayout
	 * multiplies it by 120.
	 */
	private float mDensity;

	public SingleTextPickerUtil(String[] contentArr) {
		this.mContent = contentArr;
	}

	public SingleTextPickerUtil setListener(OnSinglePickerUpdateListener listener) {
		this.mListener = listener;
		return this;
	}

	public SingleTextPickerUtil setListenerOne(OnSinglePickerUpdateListenerOne listenerOne) {
		this.mListenerOne = listenerOne;
		return this;
	}

	public SingleTextPickerUtil showSinglePicker(Context context, int defCurVal, int min, int max, String title) {
		mDensity = context.getResources().getDisplayMetrics().density;
		View dialogView = LayoutInflater.from(context).inflate(R.layout.single_text_picker, null);
		initTextPicker(dialogView, defCurVal, min, max);

		AlertDialog dialog = DialogUtil.getAlertDialog(context).setTitle("选择" + title)
				.setPositiveButton("完成", new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface arg0, int arg1) {
						VdsAgent.onClick(this, arg0, arg1);
						// mListenerOne is called before mListener when both are set, and each gets
						// the same picker value.
						if (mListenerOne != null) {
							mListenerOne.updateValueOne(mTextPicker.getValue(), "");
						}
						if (mListener != null) {
							mListener.updateValue(mTextPicker.getValue(), "");
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface arg0, int arg1) {
						VdsAgent.onClick(this, arg0, arg1);
					}
				}).create();
		// Zero spacing on all four sides lets the inflated layout fill the dialog body.
		dialog.setView(dialogView, 0, 0, 0, 0);
		VdsAgent.showDialog(dialog);
		DialogUtil.adjustAlertDialogTitle(dialog, context);

		return this;
	}

	/**
	 * Width is in raw pixels and is written to the picker's layout params after the dialog has
	 * been shown.
	 */
	public SingleTextPickerUtil showSinglePicker(Context context, int defCurVal, int min, int max, String title,
			int width) {
		showSinglePicker(context, defCurVal, min, max, title);
		if (mTextPicker != null) {
			mTextPicker.getLayoutParams().width = width;
		}

		return this;
	}

	private void initTextPicker(View dateTimeLayout, int defCurVal, int min, int max) {
		mTextPicker = (CustomTextPicker) dateTimeLayout.findViewById(R.id.value);
		mTextPicker.setMaxValue(max);
		mTextPicker.setMinValue(min);
		mTextPicker.setContent(mContent);
		mTextPicker.setFocusable(true);
		mTextPicker.setFocusableInTouchMode(true);
		mTextPicker.setValue(defCurVal);
	}

	public void updateLayout() {
		// Converts 120 density-independent pixels to pixels, truncating the fraction: density 2.0
		// gives 240 and density 1.5 gives 180.
		mTextPicker.getLayoutParams().width = (int) (mDensity * 120);
	}
}
