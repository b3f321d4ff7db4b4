/*
 * Builds a one-column picker offering 18 durations from 10 to 180 minutes in steps of 10, shows it
 * in an alert dialog, and passes the chosen text to a listener when the positive button is
 * pressed. init must run before showSinglePicker, because the dialog reuses the view and picker
 * that init inflates. setIndex, if used, must be called before init to preselect an entry.
 * mTimeIndex and isSetIndex carry that choice from setIndex into init.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TimeingSelectorUtil{

    private CustomTextPicker mMainPicker;
    private View mPickerView;
    private OnTimeingPickerListener mListener;

    private int mTimeIndex;
    /**
     * Tells a deliberate index 0 from the unset default of mTimeIndex; init clears it after use.
     */
    private boolean isSetIndex;

    private static final int MAIN_MIN_VALUE = 0;
    private static final int MAIN_DEFAULT_VALUE = 10;

    private static final int SUB_MIN_VALUE = 0;
    private static final int SUB_MAX_VALUE = 6;

    public TimeingSelectorUtil init(Context context, boolean month) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        mPickerView = layoutInflater.inflate(R.layout.timing_week_picker, null);
        mMainPicker = (CustomTextPicker) mPickerView.findViewById(R.id.main);
        // Entry i reads (i+1)*10 followed by the minute unit, e.g. index 0 is "10分钟" and index 17
        // is "180分钟".
        String[] arrayTime = new String[18];
        for(int i=0;i<arrayTime.length;i++){
            arrayTime[i]=String.valueOf((i+1)*10+"分钟");
        }
        // 17 is the last index of the 18-entry array, so the value range matches the content
        // exactly.
        mMainPicker.setMaxValue(17);
        mMainPicker.setMinValue(MAIN_MIN_VALUE);
        mMainPicker.setFocusable(true);
        mMainPicker.setFocusableInTouchMode(true);
        // With no preceding setIndex and a stored index of 0, index 10 ("110分钟") is selected;
        // after setIndex("10分钟") the flag keeps index 0.
        mMainPicker.setValue((0 == mTimeIndex && !isSetIndex) ? MAIN_DEFAULT_VALUE : mTimeIndex);
        mMainPicker.setContent(arrayTime);

        mMainPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if(null != mMainPicker){
                    mMainPicker.setValue(newVal);
                }
            }
        });
        // A later init without a new setIndex falls back to the default only when the stored index
        // is 0.
        isSetIndex = false;

        String[] arraySub = new String[SUB_MAX_VALUE - SUB_MIN_VALUE + 1];
        for (int i = 0; i < arraySub.length; i++) {
            arraySub[i] = String.valueOf(SUB_MIN_VALUE + i);
        }
        return this;
    }

    public void setIndex(String time){
        try {
            // Reads the number before the minute unit; text without it, or a null time, throws and
            // is caught, leaving the previous index untouched.
            int value = Integer.parseInt(time.substring(0, time.indexOf("分钟")));
            // Inverts the label formula, e.g. "30分钟" gives (30 - 10) / 10 = 2, the index of that
            // label.
            mTimeIndex = (value - 10) / 10;
            isSetIndex = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void setListener(OnTimeingPickerListener listener){
        mListener = listener;
    }

    public TimeingSelectorUtil showSinglePicker(Context context) {
        AlertDialog dialog = DialogUtil.getAlertDialog(context).setPositiveButton("完成", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dlg, int which) {
                VdsAgent.onClick(this, dlg, which);
                StatisticsUtil.onClick(dlg, which);
                if (null != mListener) {
                    // Sends the selected label text, such as "30分钟", not its index.
                    mListener.updateValue(mMainPicker.getSelectContent());
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dlg, int which) {
                VdsAgent.onClick(this, dlg, which);
                StatisticsUtil.onClick(dlg, which);
            }
        }).create();
        // Zero spacing lets the picker fill the dialog's content area.
        dialog.setView(mPickerView, 0, 0, 0, 0);
        dialog.show();
        VdsAgent.showDialog(dialog);
        DialogUtil.adjustAlertDialogTitle(dialog, context);
        return this;
    }

    public interface OnTimeingPickerListener {
        void updateValue(String value);
    }

}
