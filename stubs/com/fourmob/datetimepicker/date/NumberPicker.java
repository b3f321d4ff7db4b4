/* Stand-in for the date/time picker library (com.fourmob.datetimepicker, only partly in the first commit):
   a number wheel built on android.widget.NumberPicker; setNumberUnit(n) shows every value times n. */
package com.fourmob.datetimepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {

    /** Called with this picker when the selected value changes. */
    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    /** The text field of the wheel, as the picker's layout names it. */
    public static class CustomEditText extends EditText {
        public CustomEditText(Context context) {
            super(context);
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            super.setOnValueChangedListener(null);
            return;
        }
        super.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }

    /** Shows each value multiplied by unit (for example unit 5 shows 0, 5, 10 ...); getValue() stays the index. */
    public void setNumberUnit(final int unit) {
        if (unit <= 1) {
            setFormatter(null);
            return;
        }
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return String.valueOf(value * unit);
            }
        });
    }
}
