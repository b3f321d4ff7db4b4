/*
 * Shows CreatorEntranceConfData shortcuts in a RecyclerView, one fast_entry_item per entry. Each
 * row derives two colours from the entry's bgColor string: a translucent container background and
 * a solid label colour. Clicking the container opens the entry's skipModel through
 * ComponentModelUtil and then reports the click with the creator user and the entry name.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.CreatorEntranceConfData
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.FastEntryItemBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ColorUtil
import com.garritro.lib.util.Util

class FastEntryAdapter(val items: List<CreatorEntranceConfData>?, val user: GetUserCreatorInfoReq.CreatorUserInfoData?) : RecyclerView.Adapter<FastEntryAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = Util.getItem(items, position)
        if (item != null) {
            holder.binding.let {
                it.entry = item
                // the entry color at a low alpha as the background
                ShapeUtil.setSolidBackground(it.container, 6, 0, true, ColorUtil.parseColorWithAlpha(item.bgColor, false) or 0x14000000, null)
                // The label uses the same bgColor at full strength, so the text matches the tinted
                // background.
                it.label.setTextColor(ColorUtil.parseColor(item.bgColor))
                // The listener is reassigned on each bind so the closure refers to the current
                // item. ButtonClickUtil drops rapid repeat taps.
                it.container.setOnClickListener { t->
                    if (!ButtonClickUtil.isFastDoubleClick(t)) {
                        ComponentModelUtil.openSkip(t.context, item.skipModel)
                        // A null name is reported as an empty string.
                        MineUtil.trackUserHomeClick(user, item.name ?: "")
                    }
                }
                it.executePendingBindings()
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.fast_entry_item, parent, false)
        return ViewHolder(binding as FastEntryItemBinding)
    }

    override fun getItemCount(): Int {
        return Util.getCount(items)
    }

    inner class ViewHolder(val binding: FastEntryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
