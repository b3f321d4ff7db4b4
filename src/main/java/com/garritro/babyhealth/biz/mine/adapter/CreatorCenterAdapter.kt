/*
 * Shows a fixed list of CreatorCenterInfo entries in a RecyclerView, each row inflated from
 * creator_center_data_item and bound through data binding. onBindViewHolder looks up each item by
 * position, sizes the row to a third of the usable screen width, and forwards row taps to the
 * shared clickListener once the fast-double-click filter lets them through.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.CreatorCenterInfo
import com.garritro.babyhealth.databinding.CreatorCenterDataItemBinding
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.Util

class CreatorCenterAdapter(val items: List<CreatorCenterInfo>, val clickListener: View.OnClickListener?) : RecyclerView.Adapter<CreatorCenterAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = Util.getItem(items, position)
        // The click listener is attached before the null check, so a row gets it even when
        // Util.getItem finds no item.
        holder.binding.rootLayout.setOnClickListener {
            if (!ButtonClickUtil.isFastDoubleClick(it)) {
                clickListener?.onClick(it)
            }
        }
        if (item != null) {
            holder.binding.let { binding ->
                binding.info = item

                // three items share the screen width between the side margins
                val width = (ScreenUtil.getScreenWidth(binding.rootLayout.context) - Util.getPixelFromDimen(binding.rootLayout.context, R.dimen.common_margin) * 2) / 3
                // The width is written into the existing layoutParams and takes effect on the next
                // layout pass. For example, a 1080 px screen with a 45 px margin gives (1080 - 90)
                // / 3 = 330 px, and integer division drops any remainder.
                binding.rootLayout.layoutParams.width = width
                // Applies the new info at once instead of on the next frame, so the row is filled
                // before RecyclerView measures it.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.creator_center_data_item, parent, false)
        return ViewHolder(binding as CreatorCenterDataItemBinding)
    }


    override fun getItemCount(): Int {
        return Util.getCount(items)
    }

    inner class ViewHolder(val binding: CreatorCenterDataItemBinding) : RecyclerView.ViewHolder(binding.root)
}
