/*
 * Shows shortcut tools in a RecyclerView, binding each HomeToolListData into a shortcut_item
 * layout. A tap first notifies the optional itemClickListener and then opens the destination
 * described by the item's skipModel.
 */
package com.garritro.babyhealth.biz.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.home.HomeIndexData
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ShortcutItemBinding
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class SearchShortCutAdapter(val items : List<HomeIndexData.HomeToolListData>?) : RecyclerView.Adapter<SearchShortCutAdapter.ViewHolder>() {
    var itemClickListener : OnItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = Util.getItem(items, position)
        // A new listener is set on every bind, capturing the model and position from that bind.
        holder.binding.clickListener = View.OnClickListener {
            // Fast repeated taps are dropped, so neither the callback nor the navigation runs
            // twice.
            if(!ButtonClickUtil.isFastDoubleClick(it)) {
                itemClickListener?.onItemClick(it, model, position)

                // Navigation happens whether or not a listener is set, and always after the
                // listener is called.
                ComponentModelUtil.openSkipFromUrlJson(it.context, model?.skipModel)
            }
        }
        holder.binding.toolListData = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate<ShortcutItemBinding>(LayoutInflater.from(parent.context), R.layout.shortcut_item, parent, false))
    }

    override fun getItemCount(): Int {
        // The count comes from Util.getCount because items may be null.
        return Util.getCount(items)
    }

    class ViewHolder(val binding: ShortcutItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnItemClickListener {
        fun onItemClick(v: View?, model: HomeIndexData.HomeToolListData?, position: Int)
    }
}
