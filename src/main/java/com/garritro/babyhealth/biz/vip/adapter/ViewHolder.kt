/*
 * Holder for one VIP function tile, each a quarter of the screen wide. bind shows the icon and
 * name and sets a click listener that filters double clicks. A tap records an analytics event with
 * the tile's 1-based position and then opens the target held in the item's skip model.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.vip.YxyVipUtil
import com.garritro.babyhealth.databinding.LayoutVipChoiceFunctionItemBinding
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class ViewHolder(val binding: LayoutVipChoiceFunctionItemBinding):RecyclerView.ViewHolder(binding.getRoot()){

    private fun onFunctionClick(position: Int, data: HomeIndexData.HomeToolListData, view: View) {
        StatisticsUtil.onGioEvent(
            "vipchosen_vipfunction",
            "position",
            "第" + (position + 1) + "位",
            "knowledgeTitle_var", data.getName()
        )
        YxyVipUtil.openSkipFromJson(view.context, data.getSkipModel())
    }

    fun bind(function: HomeIndexData.HomeToolListData?, position: Int) {
        val layoutParams = binding.item.layoutParams
        // Integer division: on a screen 1080 px wide each tile is 270 px.
        layoutParams.width = (ScreenUtil.getScreenWidth(binding.item.context) / 4)
        // For a null item only the width is set, so a recycled holder keeps its previous icon,
        // text and click listener.
        function?.let {
            ImageUtil.displayImage(it.getIconUrl(), binding.icon)
            binding.text.text=function.getName()
            binding.root.setOnClickListener(
                WithoutDoubleClickCheckListener{ view ->  onFunctionClick(position, function, view)}
            )
        }

    }
}
