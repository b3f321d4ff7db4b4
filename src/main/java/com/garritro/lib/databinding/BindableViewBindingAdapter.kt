/*
 * Routes the binding attribute on any View to bindData, and views not implementing BindableView
 * silently ignore it.
 */
package com.garritro.lib.databinding

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable

/**
 * To [BindableView]
 */
@BindingAdapter("binding")
fun View.bindBindableData(bindables: Observable?) {
    if (this is BindableView) {
        this.bindData(bindables)
    }
}
