/*
 * ViewModel that implements data binding's Observable through a PropertyChangeRegistry. It also
 * exposes a state LiveData, starting at 0, for loading, error and empty screens, plus a hasNext
 * paging flag starting at true. Subclasses post the STATE_ constants to state, and
 * BaseViewModelActivity maps them to dialogs and views.
 */
package com.garritro.lib.jetpack.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel 实现 [Observable] 并提供 加载状态
 */
open class ObservableViewModel : ViewModel(), Observable {

    companion object {

        /**
         * 显示加载数据
         */
        const val STATE_SHOW_LOADING = 1

        /**
         * 隐藏加载数据
         */
        const val STATE_HIDE_LOADING = 2

        /**
         * 网络异常
         */
        const val STATE_NETWORK_EXCEPTION = 3

        /**
         * 接口异常
         */
        const val STATE_API_EXCEPTION = 4

        /**
         * 数据为空
         */
        const val STATE_NO_DATA = 5
    }

    /**
     * 显示加载中、错误、空页面等
     */
    val state = MutableLiveData(0)

    /**
     * 是否还有更多数据
     */
    val hasNext = MutableLiveData(true)

    /**
     * The registry is lazy, so it is built only when a callback is added or removed or a notify
     * runs.
     */
    private val callbacks by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.add(callback)
    }

    fun notifyChange() {
        // Field id 0 tells data binding listeners that every property may have changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback?) {
        callbacks.remove(callback)
    }
}
