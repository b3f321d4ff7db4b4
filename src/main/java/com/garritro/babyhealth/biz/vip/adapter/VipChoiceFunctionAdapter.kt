/*
 * A RecyclerView adapter that creates one inflated item per entry of the list passed in and hands
 * each ViewHolder its entry and position. The list is read directly on every call.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.databinding.LayoutVipChoiceFunctionItemBinding

class VipChoiceFunctionAdapter(val list: List<HomeIndexData.HomeToolListData>) :
    RecyclerView.Adapter<ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without a parent, so the layout_ attributes on the item's root are not applied
        // against the RecyclerView.
        return ViewHolder(LayoutVipChoiceFunctionItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
