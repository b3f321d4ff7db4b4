/*
 * Shows a dialog with two text pickers, one for a pregnancy week and one for a day within it, and
 * reports the chosen values to a listener. The week picker stores indices that map to shown weeks
 * starting at 20; the day picker shows 0 to 6. Calls must come in order: an optional setIndex to
 * preselect from text, then init to build the pickers, then showSinglePicker. setListener only
 * needs to run before the positive button is pressed.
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

public class PrenatalWeekSelectorUtil {

    private static final int MAIN_MIN_VALUE = 0;

    /**
     * Highest week index when init gets isFirst true, giving weeks 20 to 36.
     */
    private static final int MAIN_MAX_VALUE = 16;

    /**
     * Highest week index otherwise, giving weeks 20 to 43.
     */
    private static final int MAIN_MAX_VALUE2 = 23;

    /**
     * Offset added to a week index to get the shown week, e.g. index 10 shows 30.
     */
    private static final int MAIN_VALUE_START = 20;

    /**
     * Index 10, shown as week 30, used when nothing has been preselected.
     */
    private static final int MAIN_DEFAULT_VALUE = 10;

    private static final int SUB_MIN_VALUE = 0;

    private static final int SUB_MAX_VALUE = 6;

    private static final int SUB_DEFAULT_VALUE = 0;

    private OnPrenatalWeekPickerListener mListener;

    private View mPickerView;

    private CustomTextPicker mMainPicker;

    private CustomTextPicker mSubPicker;

    /**
     * Week index, not week number: the shown week minus 20.
     */
    private int mWeekIndex;

    private int mDayIndex;

    /**
     * Set by a successful setIndex, so an index of 0 (week 20) is honoured instead of being
     * replaced by the default.
     */
    private boolean isSetIndex;

    public PrenatalWeekSelectorUtil() {

    }

    public PrenatalWeekSelectorUtil init(Context context,boolean isFirst) {
        mPickerView = LayoutInflater.from(context).inflate(R.layout.prenatal_week_picker, null);

        mMainPicker = (CustomTextPicker) mPickerView.findViewById(R.id.main);
        int mainMaxValue = isFirst ? MAIN_MAX_VALUE : MAIN_MAX_VALUE2;
        // One label per index from 0 to the max, e.g. 17 labels when isFirst is true.
        String[] mainValue = new String[MAIN_MIN_VALUE + mainMaxValue + 1];
        for (int i = 0; i < mainValue.length; i++) {
            mainValue[i] = String.valueOf(i + MAIN_VALUE_START);
        }
        mMainPicker.setMaxValue(mainMaxValue);
        mMainPicker.setMinValue(MAIN_MIN_VALUE);
        mMainPicker.setFocusable(true);
        mMainPicker.setFocusableInTouchMode(true);
        mMainPicker.setValue(mWeekIndex != 0 || isSetIndex ? mWeekIndex : MAIN_DEFAULT_VALUE);
        mMainPicker.setContent(mainValue);
        mMainPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if (null != mMainPicker) {
                    mMainPicker.setValue(newVal);
                }
            }
        });
        // Cleared after use, so a later init without a new setIndex keeps the stored index only if
        // it is non-zero.
        isSetIndex = false;

        String[] subValue = new String[SUB_MAX_VALUE - SUB_MIN_VALUE + 1];
        for (int i = 0; i < subValue.length; i++) {
            subValue[i] = String.valueOf(i + SUB_MIN_VALUE);
        }
        mSubPicker = (CustomTextPicker) mPickerView.findViewById(R.id.sub);
        mSubPicker.setMaxValue(SUB_MAX_VALUE);
        mSubPicker.setMinValue(SUB_MIN_VALUE);
        mSubPicker.setFocusable(true);
        mSubPicker.setFocusableInTouchMode(true);
        // mDayIndex 0 and the default are both 0, so the day picker starts at 0 unless setIndex
        // supplied a day.
        mSubPicker.setValue(mDayIndex != 0 ? mDayIndex : SUB_DEFAULT_VALUE);
        mSubPicker.setContent(subValue);
        mSubPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if (null != mSubPicker) {
                    mSubPicker.setValue(newVal);
                }
            }
        });

        return this;
    }

    public void setIndex(String txt) {
        try {
            // Text with a day part, e.g. "28周3天", splits on the week character into "28" and "3天",
            // giving week index 8 and day 3.
            if (txt.indexOf("天") != -1) {
                String[] txts = txt.split("周");
                // If the split does not give exactly two parts, the old indices stay but
                // isSetIndex is still set.
                if (txts.length == 2) {
                    mWeekIndex = Integer.parseInt(txts[0]) - MAIN_VALUE_START;
                    mDayIndex = Integer.parseInt(txts[1].substring(0, txts[1].indexOf("天")));
                }
            } else {
                // Text with only a week, e.g. "28周", gives week index 8 and day 0; text lacking
                // the week character throws, is caught, and leaves isSetIndex unchanged.
                mWeekIndex = Integer.parseInt(txt.substring(0, txt.indexOf("周"))) - MAIN_VALUE_START;
                mDayIndex = 0;
            }
            isSetIndex = true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnPrenatalWeekPickerListener listener) {
        this.mListener = listener;
    }

    public PrenatalWeekSelectorUtil showSinglePicker(final Context context) {
        // init must have run first, because the dialog uses the picker view and both pickers it
        // built.
        AlertDialog.Builder builder = DialogUtil.getAlertDialog(context).setTitle("选择孕周")
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        if (mListener != null) {
                            // The listener gets the shown labels parsed as numbers, so week is the
                            // real week (e.g. 30) rather than the picker index.
                            mListener.updateValue(Util.parseInt(mMainPicker.getSelectContent()), Util.parseInt(mSubPicker.getSelectContent()));
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                    }
                });

        AlertDialog alertDialog = builder.create();

        // The picker view fills the dialog with no extra spacing.
        alertDialog.setView(mPickerView, 0, 0, 0, 0);
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
        DialogUtil.adjustAlertDialogTitle(alertDialog, context);

        return this;
    }

    /**
     * 孕周选择完成之后的Listener
     */
    public interface OnPrenatalWeekPickerListener {
        /**
         * Receives the week number and the day as shown in the pickers.
         */
        public void updateValue(int week,int day);
    }
}
