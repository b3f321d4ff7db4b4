/*
 * Shows a feed's detail content beneath a video. The layout is inflated once at construction, and
 * bindData hands a Feed to the binding and restyles the embedded detail view. The close button
 * forwards taps to a caller-supplied listener through a double-click guard.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.Observable

import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.CoupBottomContentViewBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupBottomContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    private val binding = CoupBottomContentViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each assignment is also forwarded to the detail view.
     */
    var eventType: String? = null
        set(value) {
            field = value
            binding.detailContentView.eventType = value
        }

    /**
     * Any data that isn't a Feed, including null, is ignored and leaves the previous binding in
     * place.
     */
    override fun bindData(data: Observable?) {
        if (data is Feed) {
            binding.feed = data
            binding.detailContentView.setTitleTextSize(16f)
            binding.detailContentView.setContentTextSize(13f)
            binding.detailContentView.showOriDialog = false
            binding.detailContentView.expandTags()
        }
    }

    /**
     * A null listener still installs the guard, but close taps then do nothing.
     */
    fun setCloseOnClickListener(l: OnClickListener?) {
        binding.closeView.setOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener {
            l?.onClick(it)
        }))
    }
}
