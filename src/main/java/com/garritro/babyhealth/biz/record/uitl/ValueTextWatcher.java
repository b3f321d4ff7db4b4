/*
 * Cleans up numeric text as it is edited and reports whether the field is now empty.
 * afterTextChanged edits the Editable in place. It strips leading dots and, unless keepLeadingZero
 * is set, leading zeros. It also trims decimals to decimalDigits, removes a dot placed after four
 * integer digits, and then calls the listener.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class ValueTextWatcher implements TextWatcher {
    private int decimalDigits = 1;// 小数的位数
    private int minLength = 0;
    private int maxLength = 0;
    /**
     * When true, a single leading 0 is kept, so values like "0.5" can be typed.
     */
    private boolean keepLeadingZero = false;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public ValueTextWatcher(int decimalDigits, OnValueChangedListener listener) {
        this.decimalDigits = decimalDigits;
        this.valueListener = listener;
    }

    public ValueTextWatcher(int decimalDigits, OnValueChangedListener listener, int minLength, int maxLength) {
        this.decimalDigits = decimalDigits;
        this.valueListener = listener;
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    public ValueTextWatcher(boolean keepLeadingZero, int decimalDigits, OnValueChangedListener listener) {
        this.keepLeadingZero = keepLeadingZero;
        this.decimalDigits = decimalDigits;
        this.valueListener = listener;
    }

    /**
     * Uses the defaults: one decimal digit, with leading zeros stripped.
     */
    public ValueTextWatcher(OnValueChangedListener listener) {
        this.valueListener = listener;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each delete on the Editable makes Android call this watcher again, so every rule must
        // leave already-cleaned text unchanged.
        String temp = s.toString();

        // 去掉开头的"."，不保留前导0时也去掉开头的0
        while ((!keepLeadingZero && temp.startsWith("0")) || temp.startsWith(".")) {
            // Example without keepLeadingZero: "007.5" becomes "7.5"; ".5" becomes "5" in every
            // mode.
            s.delete(0, 1);
            temp = s.toString();
        }

        // 如果第一个是0，且长度大于1：不是"0."开头时只保留0，"0.00"截成"0.0"
        if (keepLeadingZero && temp.startsWith("0") && temp.length() > 1) {
            // "05" keeps only "0"; "0.5" stays, and exactly "0.00" is cut to "0.0".
            if (!temp.startsWith("0.")) {
                s.delete(1, temp.length());
            } else {
                if (temp.equals("0.00")) {
                    s.delete(3, temp.length());
                }
            }
            temp = s.toString();
        }

        int posDot = temp.indexOf(".");
        // A dot at index 0 cannot remain after the loop above, so posDot > 0 only skips text
        // without a dot.
        if (posDot > 0) {
            // 整数部分为4位时删除小数点
            if (posDot == 4) {
                // With an integer part of four digits, the dot is deleted, so "1234.5" becomes
                // "12345".
                s.delete(4, 5);
            } else if (temp.length() > posDot + decimalDigits + 1) {
                // Decimals beyond decimalDigits are cut: with 1, "12.345" has posDot 2 and length
                // 6 > 4, so it becomes "12.3".
                s.delete(posDot + decimalDigits + 1, temp.length());
            }
        }

        // Reported after all edits, from the final text.
        if (this.valueListener != null) {
            this.valueListener.onEmptyChanged(TextUtils.isEmpty(s.toString()));
        }
    }

    private OnValueChangedListener valueListener;

    /**
     * Receives true when the cleaned text is empty and false otherwise, after every change.
     */
    public interface OnValueChangedListener {
        public void onEmptyChanged(boolean empty);
    }
}
