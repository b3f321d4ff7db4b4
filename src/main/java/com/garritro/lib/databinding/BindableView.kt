/*
 * Contract for views that take an Observable data object through bindData.
 */
package com.garritro.lib.databinding

import androidx.databinding.Observable

interface BindableView {
    fun bindData(bindables: Observable?)
}
