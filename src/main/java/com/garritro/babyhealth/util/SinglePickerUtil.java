/*
 * Shows a dialog with a number picker limited to min and max and a unit label, and passes the
 * chosen number and unit to a listener when the confirm button is pressed. showSinglePicker
 * inflates the layout, sets up the picker through initDateTimePicker, then builds and shows the
 * dialog. The picker is kept in a field so that the confirm handler and setNumberPickerUnit can
 * reach it. setNumberPickerUnit therefore works only after showSinglePicker has run.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.fourmob.datetimepicker.date.NumberPicker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SinglePickerUtil {

	public interface OnSinglePickerUpdateListener {
		public void updateValue(int value, String unit);
	}

	private NumberPicker mNumberPicker;

	private OnSinglePickerUpdateListener mListener;

	public SinglePickerUtil setListener(OnSinglePickerUpdateListener listener) {
		this.mListener = listener;
		return this;
	}

	/**
	 * Needs a prior showSinglePicker call, because mNumberPicker stays null until then.
	 */
	public void setNumberPickerUnit(int unitValue) {
		mNumberPicker.setNumberUnit(unitValue);
	}

	public SinglePickerUtil showSinglePicker(Context context, int defValue, int min, int max, String title, String unit) {
		View dialogView = LayoutInflater.from(context).inflate(R.layout.single_picker, null);
		((TextView) dialogView.findViewById(R.id.text)).setText(unit);
		initDateTimePicker(dialogView, defValue, min, max);

		AlertDialog dialog = DialogUtil.getAlertDialog(context).setTitle("选择" + title)
				.setPositiveButton("完成", new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
						// The listener is read at click time, so one set after the dialog is shown
						// is still used; with none set, the choice is dropped.
						if (mListener != null) {
							mListener.updateValue(mNumberPicker.getValue(), unit);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					@Instrumented
					public void onClick(DialogInterface dialog, int which) {
						VdsAgent.onClick(this, dialog, which);
					}
				}).create();
		// Zero spacing on all four sides lets the inflated layout fill the dialog body.
		dialog.setView(dialogView, 0, 0, 0, 0);
		VdsAgent.showDialog(dialog);
		DialogUtil.adjustAlertDialogTitle(dialog, context);

		return this;
	}

	private void initDateTimePicker(View dateTimeLayout, int defValue, int min, int max) {
		mNumberPicker = (NumberPicker) dateTimeLayout.findViewById(R.id.value);
		// Both bounds are set before the value, so setValue sees the requested range.
		mNumberPicker.setMaxValue(max);
		mNumberPicker.setMinValue(min);
		mNumberPicker.setFocusable(true);
		mNumberPicker.setFocusableInTouchMode(true);
		mNumberPicker.setValue(defValue);
	}
}
