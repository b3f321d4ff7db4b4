/*
 * Provides the VIP tab's search entry bar, built from an inflated layout; clicking its floating
 * search area opens the default VIP search route and then notifies an optional outside listener.
 * All constructors reach init(), so the binding is set before any public method runs.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.databinding.VipTabSearchLayoutBinding
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.view.BaseLinearLayout

/**
 * vip tab搜索 view
 */
class VipTabSearchView : BaseLinearLayout {
    /**
     * Set only in init(), which the three-argument constructor calls; the other two constructors
     * delegate to it, so every instance has the binding before use.
     */
    private lateinit var binding: VipTabSearchLayoutBinding
    var listener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        binding = VipTabSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // The route opens first, then the stored listener (if any) gets the float layout as the
        // clicked view; a null listener just skips the callback.
        binding.searchFloatLayout.setOnClickListener {
            RouterUtil.openVipSearchDefault()
            listener?.onClick(binding.searchFloatLayout)
        }
    }

    /**
     * 设置搜索事件
     */
    fun setSearchClickEvent(listener: View.OnClickListener) {
        // Replaces any listener set before; it has the same effect as assigning the public
        // listener property.
        this.listener = listener
    }

    /**
     * 更新搜索hint
     */
    fun updateSearchHint(hint: String) {
        binding.searchHintView.text = hint
    }
}
