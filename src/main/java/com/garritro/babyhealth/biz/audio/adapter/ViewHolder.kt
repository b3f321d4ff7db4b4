/*
 * Wraps a row's binding so the adapter can push a LikeReason into it.
 */
package com.garritro.babyhealth.biz.audio.adapter

import com.garritro.babyhealth.databinding.ReasonItemViewBinding
import com.garritro.lib.api.liked.LikeReason

internal class ViewHolder(val binding: ReasonItemViewBinding) {
    fun bind(item: LikeReason) {
        binding.likeReason = item
        // Applies the binding immediately rather than on the next frame, so the row already shows
        // this item when getView returns it.
        binding.executePendingBindings()
    }

}
