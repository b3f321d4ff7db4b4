/*
 * Builds a dialog with a text picker over a string array, plus cancel and ok buttons. The ok
 * button reports the picker's current index to OnBabySelectedListener, and cancel uses a click
 * listener supplied by the caller. Setters take effect only if called before the content view is
 * built, because createContentView reads the fields then.
 */
package com.garritro.lib.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SingleTextPickerDialogBuilder extends BaseDialogBuilder {

    private View.OnClickListener cancelListener = null;
    private OnBabySelectedListener selectedListener = null;
    private String[] values = null;
    /**
     * Index shown first, expected to lie in 0 to values.length - 1. It is applied only when values
     * is set.
     */
    private int selectedIndex = 0;

    public SingleTextPickerDialogBuilder(Context context) {
        super(context);
    }

    @Override
    protected View createContentView(final Dialog dialog) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_single_text_picker, null);
        final CustomTextPicker picker = (CustomTextPicker) contentView.findViewById(R.id.dialog_single_text_picker_picker);
        Button cancel = (Button) contentView.findViewById(R.id.dialog_single_text_picker_cancel);
        Button ok = (Button) contentView.findViewById(R.id.dialog_single_text_picker_ok);

        // Example: three values give a picker range of 0 to 2. Without values the picker is left
        // unconfigured.
        if (null != values) {
            picker.setMaxValue(values.length - 1);
            picker.setMinValue(0);
            picker.setContent(values);
            picker.setFocusable(true);
            picker.setFocusableInTouchMode(true);
            picker.setValue(selectedIndex);
        }

        cancel.setTag(dialog);
        if (null != this.cancelListener) {
            cancel.setOnClickListener(this.cancelListener);
        }

        ok.setTag(dialog);
        // The ok handler only reports the index; it does not dismiss the dialog itself, though the
        // dialog is on the button's tag.
        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to VdsAgent and StatisticsUtil before the selection
                // callback runs.
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                // The index is read at click time, so it reflects any scrolling since the dialog
                // opened.
                if (null != picker && null != selectedListener) {
                    int curSelectedIndex = picker.getValue();
                    selectedListener.onSelected(v, curSelectedIndex);
                }
            }
        });
        return contentView;
    }

    public SingleTextPickerDialogBuilder setValues(String[] values) {
        this.values = values;
        return this;
    }

    public SingleTextPickerDialogBuilder setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public SingleTextPickerDialogBuilder setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public SingleTextPickerDialogBuilder setSelectedListener(OnBabySelectedListener listener) {
        this.selectedListener = listener;
        return this;
    }

    /**
     * Gets the clicked ok view and the picker value at the moment of the click.
     */
    public interface OnBabySelectedListener {
        void onSelected(View v, int selectedIndex);
    }
}
