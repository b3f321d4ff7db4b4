/*
 * Displays a group-guide ad by inflating its data-binding layout into itself and handing an AdInfo
 * to the binding. Two setters route clicks: the close button goes to one listener, and the root
 * layout and extra content view go to the other.
 */
package com.garritro.babyhealth.biz.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.garritro.babyhealth.databinding.MineGroupGuideAdViewBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.LogUtil

/**
 * 群组指引广告展示
 */
class MineGroupGuideAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {
    companion object {
        private const val TAG = "MineGroupGuideAdView"
    }

    /**
     * Inflated with attach set to true, so the layout is a child of this view as soon as it is
     * constructed.
     */
    private val binding: MineGroupGuideAdViewBinding = MineGroupGuideAdViewBinding.inflate(LayoutInflater.from(context), this, true)

    override fun bindData(data: Observable?) {
        LogUtil.i(TAG, "bindData data[$data]")
        // A null value, or any Observable other than AdInfo, leaves the previously bound ad in
        // place.
        data?.also {
            if (it is GetAdList.AdInfo) {
                binding.adInfo = it
            }
        }
    }

    /**
     * 右上角关闭按钮点击事件
     */
    fun setCloseOnClickListener(l: View.OnClickListener) {
        binding.close.setOnClickListener(l)
    }

    /**
     * 整体布局点击事件
     */
    fun setOkOnClickListener(l: View.OnClickListener) {
        // Both areas share one listener, so tapping either has the same effect.
        binding.rootLayout.setOnClickListener(l)
        binding.extContentView.setOnClickListener(l)
    }
}
