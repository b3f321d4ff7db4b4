package com.garritro.lib.ui.view.expandablelayout

import androidx.databinding.BindingAdapter

/**
 * Sets collapseHeight in pixels from the layout. Binding an equal value triggers no relayout.
 */
@BindingAdapter("collapse_height")
fun bindCollapseHeight(view: ExpandableLayout, expansion: Float) {
    view.collapseHeight = expansion
}

/**
 * Same as bindCollapseHeight: the collapsed height in pixels (name the generated bindings call).
 */
fun setCollapsedHeight(view: ExpandableLayout, height: Float) {
    view.collapseHeight = height
}
