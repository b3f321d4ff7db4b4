/*
 * A floating comment prompt showing a head image and a line of text. Tapping the text logs an
 * event and asks the hosting pager activity to show the detail.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.coup.CoupPagerActivity
import com.garritro.babyhealth.databinding.CoupCommentFloatViewBinding
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupCommentFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {
    private val binding = CoupCommentFloatViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The cast means this view must be inflated with a CoupPagerActivity context; any other
     * context throws ClassCastException on tap.
     */
    init {
        binding.text.setOnClickListener(
            WithoutDoubleClickCheckListener {
                StatisticsUtil.onEvent(context, "coup", "评论下图片引导评论框点击")
                (context as CoupPagerActivity).notifyDetailVisible()
            }
        )
    }

    /**
     * The default_head drawable is passed along with the url for ImageUtil to use.
     */
    public fun setHead(url: String?) {
        ImageUtil.displayImage(url, binding.head, R.drawable.default_head)
    }

    public fun setText(text : String?) {
        binding.text.setText(text)
    }

}
