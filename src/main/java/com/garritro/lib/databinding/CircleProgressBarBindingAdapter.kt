/*
 * Binds currentProgress to CircleProgressBar.setContentProgress, passing the integer through
 * unchanged.
 */
package com.garritro.lib.databinding

import androidx.databinding.BindingAdapter
import com.garritro.lib.ui.view.CircleProgressBar

@BindingAdapter("currentProgress")
fun CircleProgressBar.bindCurrentProgress(currentProgress: Int) {
    setContentProgress(currentProgress)
}
