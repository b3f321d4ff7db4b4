/*
 * Activity base that gets its ViewModel from the subclass-supplied class and ties data binding to
 * the activity lifecycle. When the ViewModel is an ObservableViewModel, it turns that ViewModel's
 * state codes into a loading dialog, connection error views or an empty view.
 */
package com.garritro.lib.jetpack.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garritro.lib.jetpack.viewmodel.ObservableViewModel
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.util.DialogUtil

/**
 * 结合 DataBinding 和 ViewModel 的 Activity 基类
 */
abstract class BaseViewModelActivity<E : ViewDataBinding, VM : ViewModel> : BaseActivity<E>() ,
    LifecycleObserver {

    var viewModel: VM? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        lifecycle.addObserver(this)
        // With a lifecycle owner set, LiveData used in layout expressions updates the bound views.
        dataBinding.lifecycleOwner = this
        // 观察状态数据
        val vm = viewModel
        if (vm is ObservableViewModel) {
            vm.state.observe(this, { integer: Int? -> handleState(integer) })
        }
    }

    abstract fun getViewModelClass(): Class<VM>

    /**
     * A null LiveData is ignored, and the observer is tied to this activity's lifecycle.
     */
    fun observeData(data: LiveData<*>?, observer: Observer<Any>) {
        data?.observe(this, observer)
    }

    /**
     * Null counts as 0. Code 1 shows the loading dialog and 2 hides it. Codes 3 and 4 hide it and
     * show the connection exception view with false and true. Code 5 shows the empty view, and 0
     * or unknown codes do nothing.
     */
    private fun handleState(integer: Int?) {
        when (integer ?: 0) {
            1 -> DialogUtil.showLoadingDialog(mContext)
            2 -> DialogUtil.dismissLoadingDialog(mContext)
            3 -> {
                DialogUtil.dismissLoadingDialog(mContext)
                showConnectExceptionView(false)
            }
            4 -> {
                DialogUtil.dismissLoadingDialog(mContext)
                showConnectExceptionView(true)
            }
            5 -> {
                DialogUtil.dismissLoadingDialog(mContext)
                showEmptyContentView()
            }
        }
    }
}
