/*
 * Maps the layout's adapter attribute to BaseRefreshListView.setAdapter, passing null through
 * unchanged.
 */
package com.garritro.lib.databinding

import android.widget.ListAdapter
import androidx.databinding.BindingAdapter
import com.garritro.lib.ui.view.BaseRefreshListView

@BindingAdapter("adapter")
fun BaseRefreshListView.setListAdapter(adapter: ListAdapter?) {
    setAdapter(adapter)
}
