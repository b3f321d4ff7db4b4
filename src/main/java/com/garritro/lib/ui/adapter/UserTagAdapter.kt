/*
 * RecyclerView adapter that shows a possibly null list of user tags through data binding. Each row
 * binds its Tag. A click that is not a fast double click opens the tag's skip model via
 * ComponentModelUtil.
 */
package com.garritro.lib.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.lib.R
import com.garritro.lib.databinding.UserTagItemViewBinding
import com.garritro.lib.model.user.Tag
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class UserTagAdapter(val tags:List<Tag>?) : RecyclerView.Adapter<UserTagAdapter.ViewHolder?>() {
    inner class ViewHolder(val binding:UserTagItemViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The item layout's generated binding is UserTagItemViewBinding, which is why the generic
         * inflate result is cast.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.user_tag_item_view, parent, false)
        return ViewHolder(binding as UserTagItemViewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If getItem yields null, nothing is rebound, so a recycled row keeps its earlier tag and
        // click listener.
        Util.getItem(tags, position)?.let {
            val itemBinding = holder.binding
            itemBinding.tag = it
            itemBinding.tagItem.setOnClickListener { v->
                if(!ButtonClickUtil.isFastDoubleClick(v)){
                    ComponentModelUtil.openSkipFromJson(v.context, it.skipModel)
                }
            }
            // Applies the new tag at once rather than on the next frame, so a recycled row never
            // briefly shows old data.
            itemBinding.executePendingBindings()
        }
    }

    /**
     * Delegated to Util.getCount, which is passed the possibly null list directly.
     */
    override fun getItemCount(): Int {
        return Util.getCount(tags)
    }
}
