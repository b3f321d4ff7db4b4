/*
 * Shows a dialog holding one number picker and a unit label, and reports the chosen number back
 * through a listener. Callers chain setListener and showSinglePicker; the picker is kept in a
 * field so the positive-button callback and setNumberPickerUnit can read it after the dialog is
 * built.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.lib.R;
import com.fourmob.datetimepicker.date.NumberPicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SinglePickerUtil {

    /**
     * Optional; with no listener, confirming the dialog reports nothing.
     */
    private OnSinglePickerUpdateListener mListener;

    private NumberPicker mNumberPicker;

    /**
     * Bounds are applied before the starting value so the value is set against the final range;
     * valueC should lie between valueMin and valueMax.
     */
    private void initDateTimePicker(View dialogView, int valueC, int valueMin, int valueMax) {
        mNumberPicker = (NumberPicker) dialogView.findViewById(R.id.value);
        mNumberPicker.setMaxValue(valueMax);
        mNumberPicker.setMinValue(valueMin);
        mNumberPicker.setFocusable(true);
        mNumberPicker.setFocusableInTouchMode(true);
        mNumberPicker.setValue(valueC);
    }

    public SinglePickerUtil setListener(OnSinglePickerUpdateListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Works only after showSinglePicker, since mNumberPicker is assigned there.
     */
    public void setNumberPickerUnit(int numberPickerUnit){
        mNumberPicker.setNumberUnit(numberPickerUnit);
    }

    public SinglePickerUtil showSinglePicker(Context context, int valueC, int valueMin, int valueMax, String title, final String unit) {
        // Inflated with a null parent because the view is attached later through setView; the unit
        // text is shown beside the picker and is also passed back on confirm.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.single_picker, null);
        ((TextView)dialogView.findViewById(R.id.text)).setText(unit);

        initDateTimePicker(dialogView, valueC, valueMin, valueMax);

        AlertDialog alertDialog = DialogUtil
                .getAlertDialog(context).setTitle("选择" + title).setPositiveButton("完成", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        if(mListener != null){
                            // Reads the picker at click time, so the reported value is wherever
                            // the user scrolled to, paired with the unit given to
                            // showSinglePicker.
                            mListener.updateValue(mNumberPicker.getValue(), unit);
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
        alertDialog.setView(dialogView, 0, 0, 0, 0);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        // Runs after show(), once AlertDialog has built its title view.
        DialogUtil.adjustAlertDialogTitle(alertDialog,context);


        return this;
    }

    public interface OnSinglePickerUpdateListener {
        void updateValue(int Value, String unit);
    }

}
