package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel picker of texts: setContent gives the texts, values run from the min value (0) to the
 * max value (texts - 1), getSelectContent is the text shown at the current value. Without texts it
 * picks plain numbers, shown with the unit of setNumberUnit. Item pictures (setDrawableList) are
 * kept for callers; the wheel shows the texts.
 */
public class CustomTextPicker extends NumberPicker {

    /** Told when the picked value changes. */
    public interface OnValueChangeListener {
        void onValueChange(CustomTextPicker picker, int oldVal, int newVal);
    }

    private String[] content;
    private String numberUnit;
    private List<Drawable> drawableList = new ArrayList<>();
    private boolean itemImageDisplay = false;

    public CustomTextPicker(Context context) {
        super(context);
        init();
    }

    public CustomTextPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setContent(String[] values) {
        this.content = values;
        setDisplayedValues(null);
        if (values != null && values.length > 0) {
            setMinValue(0);
            setMaxValue(values.length - 1);
            setDisplayedValues(values);
        }
    }

    public String[] getContent() {
        return content;
    }

    /** The text at the current value ("" when there is none). */
    public String getSelectContent() {
        if (content == null || content.length == 0) {
            return String.valueOf(getValue());
        }
        int i = getValue() - getMinValue();
        return i >= 0 && i < content.length ? content[i] : "";
    }

    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        if (listener == null) {
            setOnValueChangedListener((NumberPicker.OnValueChangeListener) null);
            return;
        }
        setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(CustomTextPicker.this, oldVal, newVal);
            }
        });
    }

    public void setNumberUnit(String unit) {
        this.numberUnit = unit;
        if (content == null) {
            setFormatter(new Formatter() {
                @Override
                public String format(int value) {
                    return numberUnit == null ? String.valueOf(value) : value + numberUnit;
                }
            });
        }
    }

    public void setMinWidth(int px) {
        setMinimumWidth(px);
    }

    public void setDrawableList(List<Drawable> list) {
        this.drawableList = list == null ? new ArrayList<Drawable>() : list;
    }

    public void setItemImageDisplay(boolean display) {
        this.itemImageDisplay = display;
    }
}
