/*
 * Builds a three-column dosage picker dialog and converts stored dosage strings back into picker
 * indexes. The columns are a whole number from 0 to 200 (0 shown as "--"), a fractional part in
 * 0.05 steps, and a unit. Calls must run in order: initDefaults supplies the starting indexes,
 * init inflates and configures the pickers from them, and showSinglePicker shows them in a dialog.
 * On confirm, the listener receives the displayed text of each column plus the defaults array. The
 * static helpers map saved text to indexes and rewrite the older fraction forms "1/4", "1/3" and
 * "1/2" as decimals.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DialogUtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 药品用量选择util
 *
 */
public class MedicineCapacityUtil {

    /**
     * Highest index of the main column; index 0 is reserved for "--", so the label array holds 201
     * entries.
     */
    private static final int MAX_MAIN_VALUE = 200;

    /**
     * 精确到0.05
     */
    private static final String[] sSubValues = {"--", "0.05", "0.1", "0.15", "0.2", "0.25", "0.3", "0.35", "0.4", "0.45", "0.5", "0.55", "0.6", "0.65", "0.7", "0.75", "0.8", "0.85", "0.9", "0.95"};
    /**
     * Older fraction forms that the static helpers rewrite as 0.25, 0.35 and 0.5.
     */
    private static String[] sOldSubValues = {"1/4", "1/3", "1/2", };

    /**
     * Unit labels; getShapeValueIndex returns positions in this array.
     */
    private static final String[] sShapes = {"片", "粒", "袋", "支", "毫升", "克", "毫克"};

    private CustomTextPicker mMainPicker;
    private CustomTextPicker mSubPicker;
    private CustomTextPicker mShapePicker;

    private View mPickerview;

    private OnMedicinePickerUpdateListener mListener;

    private String mUnitStr;

    /**
     * Starting indexes in the order main, sub, unit; it must hold at least three entries before
     * init reads it.
     */
    private int[] mDefaults;

    /**
     * Returns this so the setup calls can be chained.
     */
    public MedicineCapacityUtil setListener(OnMedicinePickerUpdateListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Must run after initDefaults: with mDefaults still null, the first setValue throws
     * NullPointerException. The main, sub and unit pickers are the layout views with ids type,
     * weight and status.
     */
    public MedicineCapacityUtil init(final Context context) {
        mPickerview = LayoutInflater.from(context).inflate(R.layout.additional_food_picker, null);

        mMainPicker = (CustomTextPicker) mPickerview.findViewById(R.id.type);
        //主数值范围为0~200，0显示为--
        String[] mainValues = new String[MAX_MAIN_VALUE + 1];
        mainValues[0] = "--";
        for (int i = 1; i < MAX_MAIN_VALUE + 1; i++) {
            mainValues[i] = String.valueOf(i);
        }
        mMainPicker.setMaxValue(MAX_MAIN_VALUE);
        mMainPicker.setMinValue(0);
        mMainPicker.setFocusable(true);
        mMainPicker.setFocusableInTouchMode(true);
        mMainPicker.setValue(mDefaults[0]);
        mMainPicker.setContent(mainValues);

        // Each change listener writes the new index back into the picker that reported it.
        mMainPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if (mMainPicker != null) {
                    mMainPicker.setValue(newVal);
                }
            }
        });

        mSubPicker = (CustomTextPicker) mPickerview.findViewById(R.id.weight);
        // The range 0..19 covers all 20 sub labels; for example index 5 shows "0.25" and index 0
        // shows "--".
        mSubPicker.setMaxValue(sSubValues.length - 1);
        mSubPicker.setMinValue(0);
        mSubPicker.setFocusable(true);
        mSubPicker.setFocusableInTouchMode(true);
        mSubPicker.setValue(mDefaults[1]);
        mSubPicker.setContent(sSubValues);

        mSubPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if (mSubPicker != null) {
                    mSubPicker.setValue(newVal);
                }
            }
        });

        mShapePicker = (CustomTextPicker) mPickerview.findViewById(R.id.status);
        mShapePicker.setMaxValue(sShapes.length - 1);
        mShapePicker.setMinValue(0);
        mShapePicker.setFocusable(true);
        mShapePicker.setFocusableInTouchMode(true);
        mShapePicker.setValue(mDefaults[2]);
        mShapePicker.setContent(sShapes);
        mShapePicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                if (mShapePicker != null) {
                    mShapePicker.setValue(newVal);
                }
            }
        });
        return this;
    }

    /**
     * Requires init first, because the dialog embeds mPickerview and the confirm handler reads all
     * three pickers. Confirming passes texts such as "3", "0.5" and "片", plus the same array that
     * initDefaults received. Cancelling only records the click.
     */
    public MedicineCapacityUtil showSinglePicker(final Context context) {
        AlertDialog dialog;
        dialog = DialogUtil.getAlertDialog(context).setTitle("选择用量")
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        if (mListener != null) {
                            mListener.updateValue(mMainPicker.getSelectContent(), mSubPicker.getSelectContent(), mShapePicker.getSelectContent(), mDefaults);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int arg1) {
                        VdsAgent.onClick(this, dialog, arg1);
                    }
                }).create();
        // The picker view is attached after create() with zero spacing on all sides.
        dialog.setView(mPickerview, 0, 0, 0, 0);
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
        } else {
            dialog.show();
        }
        
        // The title is adjusted only after the dialog has been shown.
        DialogUtil.adjustAlertDialogTitle(dialog, context);
        return this;
    }

    /**
     * Keeps the caller's array itself, not a copy, and passes it unchanged to the listener on
     * confirm.
     */
    public MedicineCapacityUtil initDefaults(int[] values) {
        mDefaults = values;
        return this;
    }

    /**
     * Linear search that returns the first equal entry. It returns 0 for a null array, a null
     * value or no match, so unknown text selects "--" in the sub column and "片" in the unit
     * column.
     */
    private static int getValueIndex(String[] values, String value) {
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(value)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Replaces only the first older fraction found, checked in the order 1/4, 1/3, 1/2; for
     * example "2 1/2" becomes "2 0.5". Null or empty input is returned as is.
     */
    public static String getNewCapacityValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            if (value.contains(sOldSubValues[0])) {
                value = value.replace(sOldSubValues[0], "0.25");
            } else if (value.contains(sOldSubValues[1])) {
                value = value.replace(sOldSubValues[1], "0.35");
            } else if (value.contains(sOldSubValues[2])) {
                value = value.replace(sOldSubValues[2], "0.5");
            }
        }
        return value;
    }

    /**
     * The value must not be null, because a switch on a null String throws NullPointerException.
     * Example: "1/3" becomes "0.35", which is index 7, and "1/2" becomes "0.5", which is index 10.
     */
    public static int getSubValueIndex(String value) {
        switch (value) {
            case "1/4":
                value = "0.25";
                break;
            case "1/3":
                value = "0.35";
                break;
            case "1/2":
                value = "0.5";
                break;
            default:
                break;
        }
        return getValueIndex(sSubValues, value);
    }

    /**
     * For example "毫升" gives 4; an unknown unit gives 0.
     */
    public static int getShapeValueIndex(String value) {
        return getValueIndex(sShapes, value);
    }

    /**
     * Moves only the fractional column. It does nothing before init has created the picker.
     */
    public void updateNumberPickerValue(int num) {
        if (mSubPicker != null) {
            mSubPicker.setValue(num);
        }
    }

    /**
     * Receives the selected texts on confirm, along with the defaults array given to initDefaults.
     */
    public interface OnMedicinePickerUpdateListener {
        void updateValue(String mainValue, String subValue, String shapeValue, int[] defaults);
    }
}
