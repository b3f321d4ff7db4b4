/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   a date dialog built on android.app.DatePickerDialog. */
package com.fourmob.datetimepicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

public class DatePickerDialog extends DialogFragment {

    /** month is 0-based, as in Calendar. */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog dialog, int year, int month, int day);
    }

    private OnDateSetListener mCallBack;
    private int mYear, mMonth, mDay;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mYear = year;
        dialog.mMonth = month;
        dialog.mDay = day;
        return dialog;
    }

    public void setOnDateSetListener(OnDateSetListener callBack) {
        mCallBack = callBack;
    }

    /**
     * This stub opens the platform android.app.DatePickerDialog, unlike the library, which draws
     * its own day and year views.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new android.app.DatePickerDialog(requireContext(), new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                if (mCallBack != null) {
                    mCallBack.onDateSet(DatePickerDialog.this, year, month, dayOfMonth);
                }
            }
        }, mYear, mMonth, mDay);
    }
}
