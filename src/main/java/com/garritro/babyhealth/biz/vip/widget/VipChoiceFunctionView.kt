/*
 * Shows a horizontally scrolling, snapping list of operation icons for the VIP choice screen,
 * built from a ChoiceFunctionData. initContentView inflates and adds the layout, and initContent
 * needs that binding to exist. Each initContent call with icons reveals the list and its title and
 * installs a new layout manager and adapter.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garritro.babyhealth.biz.vip.adapter.VipChoiceFunctionAdapter
import com.garritro.babyhealth.biz.vip.model.BaseChoiceData
import com.garritro.babyhealth.biz.vip.model.ChoiceFunctionData
import com.garritro.babyhealth.databinding.LayoutVipChoiceFunctionBinding
import com.garritro.lib.ui.view.GallerySnapHelper
import com.garritro.lib.util.Util

class VipChoiceFunctionView(context: Context) : VipChoiceBaseView(context) {
    private lateinit var binding: LayoutVipChoiceFunctionBinding
    override fun <SkipModel> initContent(data: BaseChoiceData<SkipModel>) {
        if (data is ChoiceFunctionData) {
            val choiceData = data
            // When the icon list is null or empty, nothing changes and the previous visibility
            // stays.
            if (Util.getCountGreaterThanZero(choiceData.operationIcons)) {
                binding.recyclerView.visibility = VISIBLE
                binding.titleView.visibility = VISIBLE
                val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.recyclerView.layoutManager = layoutManager
                // Attaching a snap helper sets the RecyclerView's fling listener. The null check
                // therefore lets repeated initContent calls attach a helper only once.
                if (binding.recyclerView.onFlingListener == null) {
                    val linearSnapHelper = GallerySnapHelper()
                    linearSnapHelper.attachToRecyclerView(binding.recyclerView)
                }
                // A new adapter replaces any previous one.
                binding.recyclerView.adapter = VipChoiceFunctionAdapter(choiceData.operationIcons!!)
            }
        }
    }

    /**
     * 子类实现该方法实现界面内容生成
     */
    override fun initContentView() {
        binding = LayoutVipChoiceFunctionBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }
}
