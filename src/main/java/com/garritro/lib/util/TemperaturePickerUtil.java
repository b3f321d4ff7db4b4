/*
 * Shows a two-wheel dialog for picking a temperature: a whole-number wheel bounded by
 * MIN_TEMPERATURE and MAX_TEMPERATURE, and a single-digit wheel from 0 to 9. On confirm, both
 * wheel values go to the listener as separate ints, and the caller combines them. Cancel only
 * reports the click.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;
import com.fourmob.datetimepicker.date.NumberPicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TemperaturePickerUtil {

    /**
     * Inclusive bounds of the main wheel, giving the eight whole values 35 through 42.
     */
    private static final int MIN_TEMPERATURE = 35;
    private static final int MAX_TEMPERATURE = 42;

    private OnTemperaturePickerListener mListener;

    private NumberPicker mMainPicker;
    private NumberPicker mSubPicker;

    /**
     * Ranges are set before values so each starting value is applied to the final bounds;
     * valueMain should be 35 to 42 and valueSub 0 to 9.
     */
    private void initDateTimePicker(View dialogView, int valueMain, int valueSub) {
        mMainPicker = (NumberPicker) dialogView.findViewById(R.id.value1);
        mMainPicker.setMaxValue(MAX_TEMPERATURE);
        mMainPicker.setMinValue(MIN_TEMPERATURE);
        mMainPicker.setFocusable(true);
        mMainPicker.setFocusableInTouchMode(true);
        mMainPicker.setValue(valueMain);

        mSubPicker = (NumberPicker) dialogView.findViewById(R.id.value2);
        mSubPicker.setMaxValue(9);
        mSubPicker.setMinValue(0);
        mSubPicker.setFocusable(true);
        mSubPicker.setFocusableInTouchMode(true);
        mSubPicker.setValue(valueSub);
    }

    public TemperaturePickerUtil setListener(OnTemperaturePickerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Returns right after showing; the chosen values arrive later through the listener, if one is
     * set by the time the user confirms.
     */
    public TemperaturePickerUtil showSinglePicker(Context context, int mainValue, int subValue) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.temperature_picker, null);

        initDateTimePicker(dialogView, mainValue, subValue);

        AlertDialog alertDialog = DialogUtil
                .getAlertDialog(context).setTitle("选择体温").setPositiveButton("完成", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        if (mListener != null) {
                            // For example, wheels at 37 and 5 arrive as updateValue(37, 5).
                            mListener.updateValue(mMainPicker.getValue(), mSubPicker.getValue());
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                    }
                }).create();
        // Zero spacing places the inflated layout flush inside the dialog's content area.
        alertDialog.setView(dialogView, 0, 0, 0, 0);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        DialogUtil.adjustAlertDialogTitle(alertDialog,context);

        return this;
    }

    /**
     * Receives the two wheel values exactly as picked, with no scaling applied.
     */
    public interface OnTemperaturePickerListener {
        void updateValue(int mainValue, int subValue);
    }

}
