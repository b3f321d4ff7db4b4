/*
 * Holds one text value for data binding; setting it notifies observers of the text property so
 * that bound views refresh.
 */
package com.garritro.biz.setting.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garritro.lib.BR;

public class TestSwitchViewModel extends BaseObservable {

    private String text;

    @Bindable
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
        notifyPropertyChanged(BR.text);
    }
}
