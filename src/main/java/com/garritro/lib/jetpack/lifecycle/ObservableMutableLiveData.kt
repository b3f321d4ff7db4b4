/*
 * LiveData holding a BaseObservable that re-dispatches its value whenever one of that object's
 * properties changes, so observers see in-place edits too.
 */
package com.garritro.lib.jetpack.lifecycle

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.lifecycle.MutableLiveData

/**
 * 观察者可感知该类内部属性值的变化
 */
class ObservableMutableLiveData<T : BaseObservable> : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        // The callback stays only on the current object, unless the same instance is set again.
        this.value?.takeIf { it !== value }?.removeOnPropertyChangedCallback(callback)
        super.setValue(value)
        value!!.addOnPropertyChangedCallback(callback)
    }

    /**
     * 属性值改变监听
     */
    var callback: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Setting the same value again notifies LiveData observers.
            value = value
        }
    }
}
