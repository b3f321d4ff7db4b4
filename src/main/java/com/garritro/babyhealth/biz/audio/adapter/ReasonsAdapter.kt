/*
 * Feeds a list-based view with LikeReason items read straight from the supplied mutable list, so
 * the count, items and ids always follow that list's current contents. Each row is inflated once
 * from reason_item_view through data binding. Its ViewHolder is stored in the row's tag, so
 * recycled rows skip inflation and are only rebound.
 */
package com.garritro.babyhealth.biz.audio.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.databinding.ReasonItemViewBinding
import com.garritro.lib.api.liked.LikeReason

internal class ReasonsAdapter(val context: Context, val reasons: MutableList<LikeReason>) :
    BaseAdapter() {
    override fun getItem(position: Int): LikeReason {
        return reasons[position]
    }

    /**
     * Ids are just positions, so an item's id changes if the list is reordered or shrinks.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return reasons.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var convertView = convertView
        val viewHolder: ViewHolder
        // A null convertView means there is no row to recycle, so one is inflated without
        // attaching it to the parent, because the list view attaches the returned root itself.
        if (convertView == null) {
            val binding: ReasonItemViewBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.reason_item_view,
                    parent,
                    false
                )
            convertView = binding.root
            viewHolder = ViewHolder(binding)
            convertView.tag = viewHolder
        } else {
            // A recycled row always carries the ViewHolder that was stored when it was inflated
            // above.
            viewHolder = convertView.tag as ViewHolder
        }
        // Both new and recycled rows are rebound, so a reused row never keeps showing its previous
        // item.
        viewHolder.bind(getItem(position))
        return convertView
    }
}
