/*
 * Abstract base for the VIP purchase page sections. The constructor fixes vertical orientation and
 * measures the screen width, inflates the shared base layout into itself, and then calls the
 * subclass layout hook. setData then shows or hides the view and passes non-null data on to
 * initData.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.garritro.babyhealth.biz.vip.adapter.VipBuyAdapter
import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.babyhealth.databinding.LayoutVipBuyBaseBinding
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.ScreenUtil

/**
 * VIP购买页面，banner等基类
 */
abstract class VipBuyBaseView : BaseLinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        // screenWidth is set before init so that initContentView overrides can size views from it.
        // Those overrides run during construction, before a subclass's own property initializers.
        screenWidth = ScreenUtil.getScreenWidth(context)
        init()
    }

    fun init() {
        baseBinding = LayoutVipBuyBaseBinding.inflate(LayoutInflater.from(context), this, true)
        initContentView()
    }

    protected lateinit var baseBinding: LayoutVipBuyBaseBinding

    var screenWidth = 0

    var adapter: VipBuyAdapter<BaseVipBuyData>? = null

    abstract fun initData(data: BaseVipBuyData)

    /**
     * 请在子类重写该方法中进行 布局等初始化操作，
     * 如果有数据相关的初始化操作，请在 @initData 方法中进行
     */
    open fun initContentView() {

    }

    fun setData(data: BaseVipBuyData?) {
        if (null == data) {
            // Null data hides the whole section and does not call initData.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            initData(data)
        }
    }
}
