/*
 * Shows one consult tag, an icon and a title taken from an ad entry, and opens that entry's target
 * when tapped. setData stores the entry in adInfo and fills the bound views. The click listener
 * set in initChildView reads adInfo only at tap time, so a later setData changes where a tap goes
 * without setting a new listener.
 */
package com.garritro.babyhealth.biz.consult.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ConsultTagItemViewBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.ui.view.BaseLazyLinearlayout
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil

class ConsultTagItemView : BaseLazyLinearlayout<ConsultTagItemViewBinding> {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun getRootViewIds(): Int {
        return R.layout.consult_tag_item_view
    }

    /**
     * Read on every tap; while it is null a tap does nothing.
     */
    var adInfo: GetAdList.AdInfo? = null

    override fun initChildView(view: View?) {
        setOnClickListener(View.OnClickListener {
            // Taps that ButtonClickUtil reports as a fast double click are ignored, so neither the
            // event nor the jump happens for them.
            if(!ButtonClickUtil.isFastDoubleClick(it)){
                adInfo?.let { data ->
                    StatisticsUtil.onGioEvent("expertconsult_home_click", "tooltitle", data.title)
                    ComponentModelUtil.openSkip(mContext, data.adSkipModel)
                }
            }
        })
    }


    /**
     * 更新数据
     */
    fun setData(data: GetAdList.AdInfo?) {
        adInfo = data
        // Hidden first so a null entry leaves the item gone; in that case the icon and text keep
        // whatever an earlier call put there.
        visibility = View.GONE
        data?.let {
            visibility = View.VISIBLE
            ImageUtil.displayImage(it.coverPic, dataBinding.tagIcon)
            dataBinding.tagText.text = it.title
        }
    }

}
