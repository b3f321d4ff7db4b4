/*
 * Builds a dialog with two wheels for choosing a gestational age in weeks and days. setIndex turns
 * text such as "28周3天" into zero-based wheel indexes. init inflates the view and fills both
 * wheels, starting them at those indexes. showSinglePicker wraps the view in a dialog whose
 * confirm button sends the chosen labels to the listener. Call setIndex before init for a preset
 * to show, and call init before showSinglePicker, which relies on the inflated view and pickers.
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

public class PrenatalWeekSelectorUtil {
	private int	mWeekIndex;
	private int mDayIndex;
	/**
	 * Set by setIndex so that a parsed week index of 0 (week 20) is used instead of being taken as
	 * unset.
	 */
	private boolean isSetIndex;
	private OnPrenatalWeekPickerListener mListener;
	private View mPickerView;
	
	/**
	 * Offset between a main wheel index and the week it shows: index 0 shows "20", index 8 shows
	 * "28".
	 */
	private static final int MAIN_VALUE_START = 20;
	
	private static final int MAIN_MIN_VALUE = 0;
	
	/**
	 * Top index when limitPaltry is true, so the last label is "36".
	 */
	private static final int MAIN_MAX_VALUE = 16;
	
	/**
	 * Top index otherwise, so the last label is "43".
	 */
	private static final int MAIN_MAX_VALUE2 = 23;
	private static final int MAIN_DEFAULT_VALUE = 10;
	private static final int SUB_MIN_VALUE = 0;
	
	private static final int SUB_MAX_VALUE = 6;
	private static final int SUB_DEFAULT_VALUE = 0;

	public interface OnPrenatalWeekPickerListener {
		void updateValue(int week, int day);
	}
	
	private CustomTextPicker mMainPicker;
	
	private CustomTextPicker mSubPicker;
	
	public PrenatalWeekSelectorUtil init(Context context, boolean limitPaltry) {
		mPickerView = LayoutInflater.from(context).inflate(R.layout.prenatal_week_picker, null);
		mMainPicker = (CustomTextPicker) mPickerView.findViewById(R.id.main);
		int maxValue = limitPaltry ? MAIN_MAX_VALUE : MAIN_MAX_VALUE2;
		// One label per index from 0 to maxValue, e.g. 17 labels "20".."36" when limited.
		String[] mainContent = new String[maxValue + MAIN_MIN_VALUE + 1];
		for (int i = 0; i < mainContent.length; i++) {
			mainContent[i] = String.valueOf(MAIN_VALUE_START + i);
		}
		mMainPicker.setMaxValue(maxValue);
		mMainPicker.setMinValue(MAIN_MIN_VALUE);
		mMainPicker.setFocusable(true);
		mMainPicker.setFocusableInTouchMode(true);
		// Without setIndex the wheel starts at index 10 ("30"). After setIndex("20周") the index is
		// 0 with the flag set, so "20" is kept rather than replaced by the default.
		mMainPicker.setValue(mWeekIndex != 0 || isSetIndex ? mWeekIndex : MAIN_DEFAULT_VALUE);
		mMainPicker.setContent(mainContent);
		mMainPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
			@Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
				if (mMainPicker != null) {
					mMainPicker.setValue(newVal);
				}
			}
		});
		
		// Clearing the flag makes a later init treat a stored week index of 0 as unset again.
		isSetIndex = false;
		
		String[] subContent = new String[SUB_MAX_VALUE + SUB_MIN_VALUE + 1];
		for (int i = 0; i < subContent.length; i++) {
			subContent[i] = String.valueOf(SUB_MIN_VALUE + i);
		}
		mSubPicker = (CustomTextPicker) mPickerView.findViewById(R.id.sub);
		mSubPicker.setMaxValue(SUB_MAX_VALUE);
		mSubPicker.setMinValue(SUB_MIN_VALUE);
		mSubPicker.setFocusable(true);
		mSubPicker.setFocusableInTouchMode(true);
		// No flag is needed here because day 0 and the default day are the same value.
		mSubPicker.setValue(mDayIndex != 0 ? mDayIndex : SUB_DEFAULT_VALUE);
		mSubPicker.setContent(subContent);
		mSubPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
			@Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
				if (mSubPicker != null) {
					mSubPicker.setValue(newVal);
				}
			}
		});
		return this;
	}
	
	public void setIndex(String prenatalWeek) {
		try {
			// A day marker means the text has both parts: "28周3天" splits on "周" into "28" and
			// "3天", giving week index 8 and day 3. Any other number of parts leaves the indexes as
			// they were but still sets the flag.
			if(prenatalWeek.indexOf("天")!=-1){
				String[] prenatalWeeks = prenatalWeek.split("周");
				if(prenatalWeeks.length==2){
					mWeekIndex = Integer.parseInt(prenatalWeeks[0]) - MAIN_VALUE_START;
					mDayIndex = Integer.parseInt(prenatalWeeks[1].substring(0,prenatalWeeks[1].indexOf("天"))) ;
				}
			}else{
				// Week-only form: "28周" gives index 8 and day 0. Without "周", indexOf is -1,
				// substring throws, and the catch is reached before the flag is set.
				mWeekIndex = Integer.parseInt(prenatalWeek.substring(0,prenatalWeek.indexOf("周"))) - MAIN_VALUE_START;
				mDayIndex=0;
			}
			isSetIndex = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public void setListener(OnPrenatalWeekPickerListener listener) {
		mListener = listener;
	}
	
	public PrenatalWeekSelectorUtil showSinglePicker(Context context) {
		AlertDialog.Builder builder = DialogUtil.getAlertDialog(context);
		AlertDialog dialog = builder.setTitle("选择孕周").setPositiveButton("完成", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
            public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
				if (mListener != null) {
					// Sends the label text converted by Util.parseInt, so the listener gets the
					// real week (e.g. 28), not the wheel index.
					mListener.updateValue(Util.parseInt(mMainPicker.getSelectContent()), Util.parseInt(mSubPicker.getSelectContent()));
				}
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			@Instrumented
            public void onClick(DialogInterface dialog, int which) {
				VdsAgent.onClick(this, dialog, which);
			}
		}).create();

		// The view goes in with zero spacing on every side after the dialog has been created.
		dialog.setView(mPickerView, 0, 0, 0, 0);
		if (!(dialog instanceof AlertDialog)) {
			dialog.show();
		} else {
			VdsAgent.showDialog(dialog);
		}
		DialogUtil.adjustAlertDialogTitle(dialog, context);
		return this;
	}
}
