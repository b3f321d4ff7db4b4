/*
 * Builds a three-wheel picker from one inflated layout: a food type wheel, a status wheel and a
 * numeric amount wheel with a unit label. It then shows the picker in an alert dialog. Calls must
 * follow a fixed order: init inflates the view and sets up the type and status wheels,
 * initNumberPicker sets up the amount wheel, and initDefaults supplies per-type amounts.
 * showSinglePicker then shows the dialog. Each setter returns this for chaining. When the user
 * confirms, the listener receives the two selected texts, the amount and the unit string.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.fourmob.datetimepicker.date.WheelMain;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CustomTextPickerUtil {
	private View mPickerview;
	private  WheelMain mWheelMain;
	private CustomTextPicker mTypePicker;
	private CustomTextPicker mNumberPicker;
	private CustomTextPicker mStatusPicker;
	/**
	 * Indexed by type position; changing the type wheel jumps the amount wheel to
	 * mDefaults[newVal], so it needs an entry for every type index.
	 */
	private int[] mDefaults;
	private String mUnitStr;

	/**
	 * Requires mNumberPicker to be set already, which initNumberPicker does before calling this.
	 */
	public CustomTextPickerUtil setNumberPickerUnit(int id){
	    this.mUnitStr = this.mNumberPicker.getContext().getString(id);
	    this.mNumberPicker.setNumberUnit(this.mUnitStr);
		return this;
	}

	private OnTextPickerUpdateListener mListener;

	public interface OnTextPickerUpdateListener{
		/**
		 * Receives the type text, status text, amount value and unit string, in that order.
		 */
		void updateValue(String value1, String value2, int value3, String unitStr);
	}

	public CustomTextPickerUtil setListener(OnTextPickerUpdateListener listener){
		this.mListener = listener;
		return this;
	}

	/**
	 * Both name arrays must be non-empty, since each wheel's maximum is length - 1.
	 */
	public CustomTextPickerUtil init(Context context, String[] typeNames, String[] statusNames) {
		mPickerview = LayoutInflater.from(context).inflate(R.layout.additional_food_picker, null);
		mWheelMain = new WheelMain(mPickerview, true);
		mTypePicker = (CustomTextPicker) mPickerview.findViewById(R.id.type);
		mTypePicker.setMaxValue(typeNames.length-1);
		int[] typeResIds = {R.drawable.guwu, R.drawable.shucai, R.drawable.shuiguo,
				R.drawable.rou, R.drawable.dan};
		List<Drawable> typeList = new ArrayList<>();
		// Types beyond the five drawables reuse the first one: with seven names, indices 5 and 6
		// both get the first drawable.
		for (int i = 0; i < typeNames.length; ++i) {
			if(i >= typeResIds.length){
				typeList.add(context.getResources().getDrawable(typeResIds[0]));
			} else {
				typeList.add(context.getResources().getDrawable(typeResIds[i]));
			}
		}
		mTypePicker.setDrawableList(typeList);
		mTypePicker.setMinValue(0);
		mTypePicker.setFocusable(true);
		mTypePicker.setFocusableInTouchMode(true);
		mTypePicker.setValue(0);
		mTypePicker.setContent(typeNames);
		mTypePicker.setItemImageDisplay(true);
		mTypePicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
				// Fires on each type change and overwrites any amount the user had already picked.
				updateNumberPickerValue(mDefaults[newVal]);
			}
		});

		int[] statusResIds = {R.drawable.tangzhi, R.drawable.xihu,R.drawable.chouhu,R.drawable.suimo,R.drawable.keli,R.drawable.kuai};
		List<Drawable>statusList = new ArrayList<>();
		for (int i = 0; i < statusResIds.length; ++i) {
			if(i >= statusResIds.length){
				statusList.add(context.getResources().getDrawable(statusResIds[0]));
			} else {
				statusList.add(context.getResources().getDrawable(statusResIds[i]));
			}
		}

		mStatusPicker=(CustomTextPicker)mPickerview.findViewById(R.id.status);
		mStatusPicker.setMaxValue(statusNames.length-1);
		mStatusPicker.setDrawableList(statusList);
		mStatusPicker.setMinValue(0);
		mStatusPicker.setFocusable(true);
		mStatusPicker.setFocusableInTouchMode(true);
		mStatusPicker.setValue(0);
		mStatusPicker.setItemImageDisplay(true);
		mStatusPicker.setContent(statusNames);

        return this;
	}

	/**
	 * Uses mPickerview, mTypePicker, mStatusPicker and mNumberPicker, so both init and
	 * initNumberPicker must have run first.
	 */
	public CustomTextPickerUtil showSinglePicker(Context context) {
		AlertDialog dialog = DialogUtil.getAlertDialog(context)
				.setTitle("选择辅食").setPositiveButton("完成", new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialogInterface, int i) {
						VdsAgent.onClick(this, dialogInterface, i);
						if (mListener != null) {
							// Reads the wheels only at confirm time; cancel just closes the dialog
							// without notifying the listener.
							mListener.updateValue(mTypePicker.getSelectContent(), mStatusPicker.getSelectContent(), mNumberPicker.getValue(), mUnitStr);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(DialogInterface dialogInterface, int i) {
						VdsAgent.onClick(this, dialogInterface, i);
					}
				}).create();
		dialog.setView(mPickerview, 0, 0, 0, 0);
		if (!(dialog instanceof AlertDialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}
        return this;
	}

	/**
	 * The unit argument is a string resource id, resolved through the picker's context.
	 */
	public CustomTextPickerUtil initNumberPicker(int value, int minValue, int maxValue, int unit) {
		mNumberPicker = (CustomTextPicker) mPickerview.findViewById(R.id.weight);
		setNumberPickerUnit(unit);
		mNumberPicker.setMaxValue(maxValue);
        mNumberPicker.setMinValue(minValue);
        mNumberPicker.setFocusable(true);

		mNumberPicker.setItemImageDisplay(false);
        mNumberPicker.setFocusableInTouchMode(true);
        mNumberPicker.setValue(value);

        return this;
	}

	public CustomTextPickerUtil initDefaults(int[] value) {
		mDefaults= value;

		return this;
	}

	/**
	 * Does nothing until initNumberPicker has created the amount wheel.
	 */
	public void updateNumberPickerValue(int value){
		if(mNumberPicker != null){
			mNumberPicker.setValue(value);
		}
	}
}
