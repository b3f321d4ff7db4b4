/*
 * Shows a dialog with one CustomTextPicker and cancel and confirm buttons. Each constructor builds
 * the views straight away, so setPickerData and setPickerListener can be called before show.
 * Confirm passes the picker's current value to the listener and leaves the dialog open. Cancel and
 * touches outside the dialog close it. On show, the window is stretched to fill the screen.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OneRecordDateSelectDialog extends Dialog implements View.OnClickListener {
    private static final String logTag = OneRecordDateSelectDialog.class.getSimpleName();
    private TextView cancelView;
    private TextView sureView;
    /**
     * Only the single-argument constructor assigns this. The other two constructors leave it null.
     */
    private Context context;
    private OnSinglePickerUpdateListener pickerListener;
    private CustomTextPicker valuePicker;
    private String[] pickerValues;

    public OneRecordDateSelectDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OneRecordDateSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public OneRecordDateSelectDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    /**
     * Runs from every constructor, so the picker and buttons exist before any setter is used.
     */
    private void initViews() {
        setContentView(R.layout.one_second_time_select_dialog);
        valuePicker = (CustomTextPicker) findViewById(R.id.value);
        cancelView = (TextView) findViewById(R.id.cancel_view);
        sureView = (TextView) findViewById(R.id.sure_view);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

    }

    /**
     * The max is set before the min and the default value last, so the default is applied inside
     * the new range. defaultValue should lie between min and max. updatedValues supplies the
     * labels shown for that range.
     */
    public void setPickerData(int defaultValue, int min, int max, String[] updatedValues) {
        this.pickerValues = updatedValues;
        valuePicker.setMaxValue(max);
        valuePicker.setMinValue(min);
        valuePicker.setContent(pickerValues);
        valuePicker.setFocusable(true);
        valuePicker.setFocusableInTouchMode(true);
        valuePicker.setValue(defaultValue);
    }

    public void setPickerListener(OnSinglePickerUpdateListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    /**
     * Any Throwable from the base dismiss is printed and swallowed, so callers never see it.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        int id = view.getId();
        if (id == R.id.cancel_view) {
            dismiss();
        } else if (id == R.id.sure_view) {
            if (pickerListener != null) {
                // This dialog always passes an empty string as the second argument.
                pickerListener.updateValue(valuePicker.getValue(), "");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout attributes are changed after super.show, when the window exists. The decor
     * padding is cleared so the content can reach the screen edges.
     */
    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        Window mWindow = getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            getWindow().setAttributes(lp);
        }
    }

    public interface OnSinglePickerUpdateListener {
        void updateValue(int value, String pickerValue);
    }
}
