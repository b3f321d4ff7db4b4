/*
 * Lists FeedExpertContentBean entries in a RecyclerView, each row bound through ExtItemViewBinding
 * with a coloured tag. onBindViewHolder takes an RGB value from getItemColor, chosen by content
 * type and live status, and makes it opaque. It also wires a row click that opens the item's
 * skipModel through ComponentModelUtil and then reports the click with the creator user and the
 * item title. Both items and user may be null, and rows with no item are left unbound.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.FeedExpertContentBean
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.ExtItemViewBinding
import com.garritro.lib.api.user.GetUserCreatorInfoReq
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util

class ExtInfoAdapter(val items: List<FeedExpertContentBean>?, val user: GetUserCreatorInfoReq.CreatorUserInfoData?) : RecyclerView.Adapter<ExtInfoAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = Util.getItem(items, position)
        if (item != null) {
            holder.binding.let {
                // getItemColor returns only the 24 RGB bits, so OR-ing with 0xff000000 adds full
                // alpha: 0x327BFE becomes 0xFF327BFE.
                val color = 0xff000000.toInt() or getItemColor(item)
                ShapeUtil.setSolidBackground(it.littleTag, 2, 0, true, color, null)
                it.bean = item
                // A new listener is set on every bind, so it captures the item now at this
                // position rather than the one the holder was first bound to.
                it.root.setOnClickListener { t: View ->
                    if (!ButtonClickUtil.isFastDoubleClick(t)) {
                        ComponentModelUtil.openSkipFromJson(t.context, item.skipModel)
                        // A null title is reported as an empty string.
                        MineUtil.trackUserHomeClick(user, item.title ?: "")
                    }
                }
                it.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ext_item_view, parent, false)
        return ViewHolder(binding as ExtItemViewBinding)
    }

    override fun getItemCount(): Int {
        return Util.getCount(items)
    }

    // RGB of the tag background by content type and live status
    private fun getItemColor(item: FeedExpertContentBean): Int {
        // Type 1 is split further by liveStatus (0, 1, anything else), and type 2 has its own
        // colour. Every other type, and type 1 with an unmatched liveStatus, shares 0xF7B314.
        return when (item.type) {
            1 -> {
                when (item.liveStatus) {
                    0 -> {
                        0x327BFE
                    }
                    1 -> {
                        0xF76260
                    }
                    else -> {
                        0xF7B314
                    }
                }
            }
            2 -> {
                0xDCA977
            }
            else -> {
                0xF7B314
            }
        }
    }


    inner class ViewHolder(val binding: ExtItemViewBinding) : RecyclerView.ViewHolder(binding.root)
}
