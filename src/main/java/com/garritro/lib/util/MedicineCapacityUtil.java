/*
 * Shows a dialog with three wheels for choosing a medicine dose: a whole part from "--" and 1 to
 * 200, a decimal part from "--" and 0.05 to 0.95 in 0.05 steps, and a unit. The calls must happen
 * in order: initDefaults, then init, which reads that array for the starting positions, then
 * setListener and showSinglePicker. Each wheel change writes its index back into the same defaults
 * array, and confirming hands the three shown strings plus that array to the listener. Static
 * helpers turn old fraction strings into decimals and map values to wheel indexes.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class MedicineCapacityUtil {

    /**
     * The whole-part wheel therefore has 201 entries, indexes 0 to 200, where index i shows i and
     * index 0 shows "--".
     */
    private static final int MAX_MAIN_VALUE = 200;//最大值

    private CustomTextPicker mMainPicker;
    private CustomTextPicker mSubPicker;
    private CustomTextPicker mShapePicker;
    private View mPickerview;
    private String mUnitStr;
    private int[] mDefaults;

    //老的资源标准/老的用量单位格式包含了 1/4、1/3、1/2 -》
    // 格式化为新的： 1/4》0.25/ 1/3》0.35/ 1/2》0.5
    private static String[] sOldSubValues = new String[]{"1/4", "1/3", "1/2"};

    /**
     * Index 0, "--", means no fractional part. For i of 1 or more, index i shows 0.05 × i, so
     * index 5 is "0.25" and index 7 is "0.35".
     */
    private final static String[] sSubValues = new String[]{"--", "0.05", "0.1", "0.15", "0.2", "0.25", "0.3", "0.35", "0.4", "0.45", "0.5",
            "0.55", "0.6", "0.65", "0.7", "0.75", "0.8", "0.85", "0.9", "0.95"};

    /**
     * The positions here are the indexes that getShapeValueIndex returns and that the unit wheel
     * shows.
     */
    private final static String[] sShapes = new String[]{"片", "粒", "袋", "支", "毫升", "克", "毫克", "滴"};

    /**
     * selectedPosition is the caller's defaults array: whole, decimal and unit indexes, in that
     * order.
     */
    public interface OnMedicinePickerUpdateListener {
        void updateValue(String mainValue, String subValue, String shapeValue, int[] selectedPosition);
    }

    private OnMedicinePickerUpdateListener mListener;

    /**
     * 两个老的数据标准/老用量标单位----》转换为新的
     * 1/4》0.25，1/3》0.35, 1/2=0.5
     *
     * @param oldMedicineNewStandardContentValue 用量数据
     * @return 新数据
     */
    public static String getNewCapacityValue(String oldMedicineNewStandardContentValue) {
        // Checks 1/4, then 1/3, then 1/2, and rewrites only the first kind found (every occurrence
        // of it). For example, "1/2片" becomes "0.5片", and "1/4 1/2" becomes "0.25 1/2". Null or
        // empty input is returned unchanged.
        if (!TextUtils.isEmpty(oldMedicineNewStandardContentValue)) {
            if (oldMedicineNewStandardContentValue.contains(sOldSubValues[0])) {
                // 1/4
                return oldMedicineNewStandardContentValue.replace(sOldSubValues[0], "0.25");
            } else if (oldMedicineNewStandardContentValue.contains(sOldSubValues[1])) {
                // 1/3
                return oldMedicineNewStandardContentValue.replace(sOldSubValues[1], "0.35");
            } else if (oldMedicineNewStandardContentValue.contains(sOldSubValues[2])) {
                // 1/2
                return oldMedicineNewStandardContentValue.replace(sOldSubValues[2], "0.5");
            }
        }

        return oldMedicineNewStandardContentValue;
    }

    /**
     * 获取计量单位
     *
     * @param capacity 用量
     * @return 用量单位的index
     */
    public static int getShapeValueIndex(String capacity) {
        // An unknown unit yields 0, which is "片", so it is silently shown as the first unit.
        return getValueIndex(sShapes, capacity);
    }

    /**
     * 获取小数的index
     *
     * @param oldMedicineStandardCapacity 老的中药标准用量标准
     * @return 小数部分的index
     */
    public static int getSubValueIndex(String oldMedicineStandardCapacity) {
        // Maps the old fractions to the decimal the wheel lists, then looks up the index. For
        // example, "1/3" becomes "0.35" and index 7, "0.3" gives index 6, and an unknown value
        // gives 0 ("--"). A null argument throws from the switch.
        String subString = oldMedicineStandardCapacity;
        switch (oldMedicineStandardCapacity) {
            case "1/4":
                subString = "0.25";
                break;
            case "1/3":
                subString = "0.35";
                break;
            case "1/2":
                subString = "0.5";
                break;
            default:
                break;
        }

        return getValueIndex(sSubValues, subString);
    }

    /**
     * Returns the first exact match. It returns 0 both for a miss and for a null array, so callers
     * cannot tell a miss from the first entry.
     */
    private static int getValueIndex(String[] strings, String mSubValue) {
        if (null != strings) {
            for (int i = 0; i < strings.length; i++) {
                if (strings[i].equals(mSubValue)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public MedicineCapacityUtil init(Context context) {
        mPickerview = LayoutInflater.from(context).inflate(R.layout.additional_food_picker, null);
        mMainPicker = (CustomTextPicker) mPickerview.findViewById(R.id.type);
        // Fills the labels: "--" at index 0, then "1" to "200", so the selected index equals the
        // whole number.
        String[] mainValues = new String[MAX_MAIN_VALUE + 1];
        mainValues[0] = "--";
        for (int i = 1; i < MAX_MAIN_VALUE + 1; i++) {
            mainValues[i] = String.valueOf(i);
        }

        mMainPicker.setMaxValue(mainValues.length - 1);
        mMainPicker.setMinValue(0);
        mMainPicker.setFocusable(true);
        mMainPicker.setFocusableInTouchMode(true);
        // mDefaults must already be set and hold a value from 0 to 200 here.
        mMainPicker.setValue(mDefaults[0]);
        mMainPicker.setContent(mainValues);
        mMainPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {//设置选中值改变监听
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, final int newVal) {
                // Writing the index into the shared array is what lets the confirm button report
                // the current positions. A later picker built from the same array also opens
                // there.
                mDefaults[0] = newVal;
                if (null != mMainPicker) {
                    mMainPicker.setValue(newVal);
                }
            }
        });

        mSubPicker = (CustomTextPicker) mPickerview.findViewById(R.id.weight);
        // Shares the static array rather than copying it, so the wheel shows exactly the entries
        // getSubValueIndex searches.
        String[] subStrings = sSubValues;
        mSubPicker.setMaxValue(subStrings.length - 1);
        mSubPicker.setMinValue(0);
        mSubPicker.setFocusable(true);
        mSubPicker.setFocusableInTouchMode(true);
        mSubPicker.setValue(mDefaults[1]);
        mSubPicker.setContent(subStrings);
        mSubPicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, final int newVal) {
                mDefaults[1] = newVal;
                if (null != mSubPicker) {
                    mSubPicker.setValue(newVal);
                }
            }
        });

        mShapePicker = (CustomTextPicker) mPickerview.findViewById(R.id.status);
        String[] shapes = sShapes;
        mShapePicker.setMaxValue(shapes.length - 1);
        mShapePicker.setMinValue(0);
        mShapePicker.setFocusable(true);
        mShapePicker.setFocusableInTouchMode(true);
        // mDefaults[2] must be from 0 to 7 to fall inside sShapes.
        mShapePicker.setValue(mDefaults[2]);
        mShapePicker.setContent(shapes);
        mShapePicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(CustomTextPicker picker, int oldVal, final int newVal) {
                mDefaults[2] = newVal;
                if (null != mShapePicker) {
                    mShapePicker.setValue(newVal);
                }
            }
        });
        return this;
    }

    public MedicineCapacityUtil initDefaults(int[] defaults) {
        mDefaults = defaults;
        return this;
    }

    public MedicineCapacityUtil setListener(OnMedicinePickerUpdateListener listener) {
        mListener = listener;
        return this;
    }

    public MedicineCapacityUtil showSinglePicker(Context context) {
        // Relies on init having built mPickerview and the three wheels. Cancel only records the
        // click.
        AlertDialog dialog = DialogUtil.getAlertDialog(context).setTitle("选择用量")
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Reports the click to the analytics hooks before doing anything else.
                        VdsAgent.onClick(this, dialogInterface, which);
                        StatisticsUtil.onClick(dialogInterface, which);
                        if (null != mListener) {
                            // Sends the displayed strings, such as "3", "0.5" and "片", together
                            // with the index array, which the change listeners have kept current.
                            mListener.updateValue(
                                    mMainPicker.getSelectContent(),
                                    mSubPicker.getSelectContent(),
                                    mShapePicker.getSelectContent(),
                                    mDefaults);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        VdsAgent.onClick(this, dialogInterface, which);
                        StatisticsUtil.onClick(dialogInterface, which);
                    }
                })
                .create();
        // Zero padding lets the picker layout fill the dialog body.
        dialog.setView(mPickerview, 0, 0, 0, 0);
        dialog.show();
        VdsAgent.showDialog(dialog);
        DialogUtil.adjustAlertDialogTitle(dialog, context);
        return this;
    }

    /**
     * Moves only the decimal wheel. value is an index into the decimal list, so 10 selects "0.5".
     * It does nothing before init.
     */
    public void updateNumberPickerValue(int value) {
        if (null != mSubPicker) {
            mSubPicker.setValue(value);
        }
    }
}
