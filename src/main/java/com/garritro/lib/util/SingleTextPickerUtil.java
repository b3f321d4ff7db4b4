/*
 * Shows a dialog with one text picker filled with the strings given to the constructor, and
 * reports the chosen index through up to two listeners. Configuration such as the minimum width
 * must be set before showSinglePicker, which reads it while building the dialog; updateLayout and
 * the width overload resize the picker afterwards. The cancel button and the back key are
 * forwarded to their own optional callbacks.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SingleTextPickerUtil {
    private OnSinglePickerUpdateListener mListener;
    private DialogInterface.OnClickListener mCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;
    private OnSinglePickerUpdateListenerOne mListenerOne;

    private CustomTextPicker mTextPicker;

    /**
     * Labels handed to the picker on every showSinglePicker call.
     */
    private String[] mContent;
    /**
     * Zero means no minimum width is applied to the picker.
     */
    private int mMinWidth = 0;
    /**
     * Screen density captured in showSinglePicker and used by updateLayout to turn dp into pixels.
     */
    private float mDensity;

    public SingleTextPickerUtil(String[] contents) {
        this.mContent = contents;
    }

    private void initTextPicker(View dialogView, int valueC, int valueMin, int valueMax) {
        mTextPicker = (CustomTextPicker) dialogView.findViewById(R.id.value);

        // Only this step reads mMinWidth, so setMinWidth has an effect only when called before
        // showSinglePicker.
        if (mMinWidth > 0) {
            mTextPicker.setMinWidth(mMinWidth);
        }

        mTextPicker.setMaxValue(valueMax);
        mTextPicker.setMinValue(valueMin);
        mTextPicker.setContent(mContent);
        mTextPicker.setFocusable(true);
        mTextPicker.setFocusableInTouchMode(true);
        mTextPicker.setValue(valueC);
    }

    public SingleTextPickerUtil setCancelListener(DialogInterface.OnClickListener cancelListener) {
        this.mCancelListener = cancelListener;
        return this;
    }

    public SingleTextPickerUtil setListener(OnSinglePickerUpdateListener listener) {
        mListener = listener;
        return this;
    }

    public SingleTextPickerUtil setListenerOne(OnSinglePickerUpdateListenerOne listenerOne) {
        mListenerOne = listenerOne;
        return this;
    }

    public void setMinWidth(int minWidth) {
        mMinWidth = minWidth;
    }

    /**
     * The listener is not attached as a real dismiss listener; showSinglePicker calls it from the
     * back-key handler.
     */
    public SingleTextPickerUtil setOnBackClickListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public SingleTextPickerUtil showSinglePicker(Context context, int valueC, int valueMin, int valueMax, String title) {
        mDensity = context.getResources().getDisplayMetrics().density;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.single_text_picker, null);

        initTextPicker(dialogView, valueC, valueMin, valueMax);

        android.app.AlertDialog.Builder builder = DialogUtil
                .getAlertDialog(context);
        // An empty or null title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle("选择" + title);
        }
        android.app.AlertDialog alertDialog = builder.setPositiveButton("完成", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);

                        // When both listeners are set, each gets the same index with an empty
                        // unit, mListenerOne first.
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
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        if (mCancelListener != null) {
                            mCancelListener.onClick(dialog, which);
                        }
                    }
                }).create();
        alertDialog.setView(dialogView, 0, 0, 0, 0);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        // Returning true for the back key stops the dialog's default cancel, so it stays open
        // unless the callback dismisses it; other keys fall through to normal handling.
        alertDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss(dialog);
                }
                return true;
            }
            return false;
        });
        DialogUtil.adjustAlertDialogTitle(alertDialog, context);

        return this;
    }

    /**
     * Sets the picker width to 120 dp in pixels, e.g. density 2.0 gives 240 and 1.5 gives 180
     * after truncation; needs a prior showSinglePicker for mTextPicker and mDensity.
     */
    public void updateLayout() {
        mTextPicker.getLayoutParams().width = (int) (120 * mDensity);
    }

    /**
     * width is in pixels and overrides the layout width after the dialog has been shown.
     */
    public SingleTextPickerUtil showSinglePicker(Context context, int valueC, int valueMin, int valueMax, String title, int width) {
        showSinglePicker(context, valueC, valueMin, valueMax, title);

        if(mTextPicker != null) {
            mTextPicker.getLayoutParams().width = width;
        }

        return this;
    }

    public interface OnSinglePickerUpdateListener {
        void updateValue(int staffValue, String unit);
    }

    public interface OnSinglePickerUpdateListenerOne {
        void updateValueOne(int staffValue, String unit);
    }

}
