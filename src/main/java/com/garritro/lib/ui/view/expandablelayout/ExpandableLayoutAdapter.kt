/*
 * A data binding adapter that sets an ExpandableLayout's collapseHeight from the collapse_height
 * attribute.
 */
package com.garritro.lib.ui.view.expandablelayout

import androidx.databinding.BindingAdapter

@BindingAdapter("collapse_height")
fun bindCollapseHeight(view: ExpandableLayout, expansion: Float) {
    view.collapseHeight = expansion
}
