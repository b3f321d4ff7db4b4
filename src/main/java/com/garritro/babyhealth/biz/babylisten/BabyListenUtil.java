/*
 * Holds lazily built label arrays for timer and speed pickers, plus a full-screen dialog that
 * shows a given label array in a CustomTextPicker. The confirm and cancel buttons dismiss the
 * dialog before calling SelectListener. Confirm passes the picker's selected index, not its label.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BabyListenUtil {

    private static String[] timerOptions, speedOptions;

    /**
     * Index 0 is empty and index 1 is the off label. Each index i of 2 or more reads (i-1)*10
     * minutes, so index 19 is 180 minutes. These indices are what setTimer in the play screen
     * interprets.
     */
    public static String[] getTimerOptions() {
        if (null == timerOptions) {
            timerOptions = new String[20];
            timerOptions[0] = "";
            timerOptions[1] = "关闭";
            for (int i = 2; i < timerOptions.length; i++) {
                timerOptions[i] = (i - 1) * 10 + "分钟";
            }
        }
        return timerOptions;
    }

    /**
     * Five fixed labels, built on the first call.
     */
    public static String[] getSpeedOptions() {
        if (null == speedOptions) {
            speedOptions = new String[] {"0.75X", "1.0X", "1.25X", "1.5X", "2.0X"};
        }
        return speedOptions;
    }

    private static void onCancelClicked(Dialog dialog, SelectListener listener, View v) {
        dialog.dismiss();
        if (null != listener) {
            listener.cancel();
        }
    }

    /**
     * The listener is skipped when either it or the picker is missing.
     */
    private static void onConfirmClicked(Dialog dialog, SelectListener listener, CustomTextPicker numberPicker, View v) {
        dialog.dismiss();
        if (null != listener && null != numberPicker) {
            listener.onValueSelected(numberPicker.getValue());
        }
    }

    /**
     * The picker range is 0 to sources.length-1 and starts at index 1, the off entry for timer
     * labels. Clicks go through WithoutDoubleClickCheckListener, and the window fills the screen.
     */
    public static Dialog showTimerDialog(Context context, String[] sources, SelectListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_timeset, null);
        Dialog mDialog = new Dialog(context, R.style.CustomDialog);

        View cancelView = view.findViewById(R.id.cancel);
        if (null != cancelView) {
            cancelView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCancelClicked(mDialog, listener, v)));
        }

        CustomTextPicker numberPicker = view.findViewById(R.id.value);
        if (null != numberPicker) {
            numberPicker.setMaxValue(sources.length - 1);
            numberPicker.setMinValue(0);//数值的最大和最小值
            numberPicker.setFocusable(true);
            numberPicker.setFocusableInTouchMode(true);
            numberPicker.setValue(1);
            numberPicker.setContent(sources);
        }

        View okView = view.findViewById(R.id.ok);
        if (null != okView) {
            okView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onConfirmClicked(mDialog, listener, numberPicker, v)));
        }

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (null != lp) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
                lp.height = WindowManager.LayoutParams.MATCH_PARENT; //高度

                mDialog.getWindow().setAttributes(lp);
            }
        }
        mDialog.show();
        VdsAgent.showDialog(mDialog);
        return mDialog;
    }

    /**
     * cancel defaults to doing nothing, so callers only need onValueSelected.
     */
    public interface SelectListener {
        void onValueSelected(int value);
        default void cancel() {
        }
    }

}
