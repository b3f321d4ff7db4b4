/*
 * Builds a food picker from one inflated layout with three wheels (food type, texture status and
 * an amount with a unit) and shows it in an alert dialog that reports the three selections to a
 * listener on confirm. Setup is a builder chain whose order matters: init inflates the view that
 * initNumberPicker and setNumberPickerUnit look up, and initNumberPicker must run before any
 * separate setNumberPickerUnit call. initDefaults supplies per-type amounts that the type wheel
 * pushes into the amount wheel whenever the selected type changes.
 */
package com.garritro.lib.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CustomTextPicker;
import com.fourmob.datetimepicker.date.WheelMain;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CustomTextPickerUtil {

    private CustomTextPicker mNumberPicker;
    private CustomTextPicker mTypePicker;
    private CustomTextPicker mStatusPicker;
    /**
     * Default amount for each type index, read by the type wheel's change listener, so it needs at
     * least as many entries as typeArray.
     */
    private int[] mDefaults;
    /**
     * Unit text resolved from a string resource; shown on the amount wheel and passed back on
     * confirm.
     */
    private String mUnitStr;
    private View mPickerview;
    private WheelMain mWheelMain;
    private OnTextPickerUpdateListener mListener;

    public interface OnTextPickerUpdateListener{
        /**
         * type and status are the selected strings of the two text wheels, value is the amount
         * wheel's value, and unit is the resolved unit string.
         */
        void updateValue(String type, String status, int value, String unit);
    }

    public CustomTextPickerUtil(){
    }

    public CustomTextPickerUtil init(Context context, String[] typeArray, String[] statusArray) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mPickerview = inflater.inflate(R.layout.additional_food_picker, null);
        mWheelMain = new WheelMain(mPickerview, true);
        mTypePicker = (CustomTextPicker) mPickerview.findViewById(R.id.type);
        // Positions run from 0 to length - 1, so each wheel position indexes typeArray and
        // mDefaults.
        mTypePicker.setMaxValue(typeArray.length - 1);
        int[] typeImage = new int[]{R.drawable.guwu, R.drawable.shucai, R.drawable.shuiguo, R.drawable.rou, R.drawable.dan};
        List<Drawable> imageList = new ArrayList<Drawable>();
        // Types beyond the fifth reuse the first image: with seven types, indexes 5 and 6 both get
        // typeImage[0].
        for(int i = 0; i<typeArray.length; i++){
            if(i>=5)
                imageList.add(context.getResources().getDrawable(typeImage[0]));
            else
                imageList.add(context.getResources().getDrawable(typeImage[i]));
        }
        mTypePicker.setDrawableList(imageList);
        mTypePicker.setMinValue(0);
        mTypePicker.setFocusable(true);
        mTypePicker.setFocusableInTouchMode(true);
        mTypePicker.setValue(0);
        mTypePicker.setContent(typeArray);
        mTypePicker.setItemImageDisplay(true);
        mTypePicker.setOnValueChangedListener(new CustomTextPicker.OnValueChangeListener() {

                    @Override
                    public void onValueChange(CustomTextPicker picker, int oldVal, int newVal) {
                        // On each type change the amount wheel jumps to that type's default;
                        // newVal indexes mDefaults directly, so a null or shorter mDefaults throws
                        // here.
                        updateNumberPickerValue(getDefaults()[newVal]);
                    }
        });

        int[] statusImage = new int[] {R.drawable.tangzhi, R.drawable.xihu, R.drawable.chouhu, R.drawable.suimo, R.drawable.keli, R.drawable.kuai};
        imageList = new ArrayList<Drawable>();
        // The status images are the six statusImage entries in order, regardless of statusArray's
        // length.
        for(int i = 0; i<6; i++){
            if(i>=6)
                imageList.add(context.getResources().getDrawable(statusImage[0]));
            else
                imageList.add(context.getResources().getDrawable(statusImage[i]));
        }
        mStatusPicker = (CustomTextPicker) mPickerview.findViewById(R.id.status);
        mStatusPicker.setMaxValue(statusArray.length - 1);
        mStatusPicker.setDrawableList(imageList);
        mStatusPicker.setMinValue(0);
        mStatusPicker.setFocusable(true);
        mStatusPicker.setFocusableInTouchMode(true);
        mStatusPicker.setValue(0);
        mStatusPicker.setItemImageDisplay(true);
        mStatusPicker.setContent(statusArray);
        return this;
    }

    public CustomTextPickerUtil initDefaults(int[] defaults){
        mDefaults = defaults;
        return this;
    }

    public CustomTextPickerUtil initNumberPicker(int defaults, int min, int max, int unit) {
        mNumberPicker = (CustomTextPicker) mPickerview.findViewById(R.id.weight);
        // Called after mNumberPicker is found, since setNumberPickerUnit writes the unit into that
        // wheel.
        setNumberPickerUnit(unit);
        mNumberPicker.setMaxValue(max);
        mNumberPicker.setMinValue(min);
        mNumberPicker.setFocusable(true);
        mNumberPicker.setItemImageDisplay(false);
        mNumberPicker.setFocusableInTouchMode(true);
        mNumberPicker.setValue(defaults);
        return this;
    }

    public CustomTextPickerUtil setListener(OnTextPickerUpdateListener listener){
        this.mListener = listener;
        return this;
    }

    public CustomTextPickerUtil setNumberPickerUnit(int unit){
        // Uses the picker view's context, so init must have run, and mNumberPicker must already
        // exist.
        mUnitStr = mPickerview.getContext().getString(unit);
        mNumberPicker.setNumberUnit(mUnitStr);
        return this;
    }

    public CustomTextPickerUtil showSinglePicker(Context context){
        AlertDialog dialog = DialogUtil.getAlertDialog(context).setTitle("选择辅食")
                .setPositiveButton("完成", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                        // Nothing is reported without a listener; the cancel button only runs the
                        // analytics hooks.
                        if (mListener != null)
                            mListener.updateValue(mTypePicker.getSelectContent(), mStatusPicker.getSelectContent(), mNumberPicker.getValue(), mUnitStr);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        StatisticsUtil.onClick(dialog, which);
                    }
                }).create();
        // Zero spacing places the picker view directly in the dialog body.
        dialog.setView(mPickerview, 0, 0, 0, 0);
        dialog.show();
        VdsAgent.showDialog(dialog);
        return this;
    }

    private int[] getDefaults(){
        return this.mDefaults;
    }

    /**
     * The null check makes type changes before initNumberPicker leave the amount wheel alone.
     */
    public void updateNumberPickerValue(int value){
        if(mNumberPicker != null)
            mNumberPicker.setValue(value);
    }
}
