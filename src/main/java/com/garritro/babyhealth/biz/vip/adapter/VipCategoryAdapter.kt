/*
 * ListView adapter for the VIP category list that highlights the row at selectedPosition. getView
 * inflates a data-bound row once and keeps its ViewHolder in the view's tag for reuse. It then
 * binds a CategoryModel and sets the text appearance and background from the model's selected
 * flag.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.CategoryInfo
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel
import com.garritro.babyhealth.databinding.VipCategoryItemBinding

class VipCategoryAdapter(val context: Context, val categoryList: List<CategoryInfo>): CommonListAdapter<CategoryInfo>(context, categoryList) {

    /**
     * Starts at 0, so the first row is highlighted until a caller changes this value and redraws
     * the list.
     */
    var selectedPosition = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var viewHolder: ViewHolder
        val view: View

        // A new row gets its holder stored in the tag, and a recycled row reads it back from
        // there, so every row view must come from this branch.
        if (convertView == null) {
            val binding = DataBindingUtil.inflate<VipCategoryItemBinding>(
                LayoutInflater.from(context),
                R.layout.vip_category_item,
                parent,
                false
            )
            view = binding.getRoot()
            viewHolder = ViewHolder(binding)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }

        // A null item leaves a recycled row showing whatever it held before.
        getItem(position)?.let { it1 ->
            viewHolder?.bind(it1, selectedPosition == position)

            // Reads back the flag that bind has just stored in the model, so it always equals
            // selectedPosition == position.
            val isSelected = viewHolder.binding.category?.isSelected ?: false
            // Both branches set the text and the background, because a recycled row may still
            // carry the other state.
            if (isSelected) {
                viewHolder.binding.textView.setTextAppearance(R.style.text_color_c5)
                viewHolder.binding.root.setBackgroundResource(R.color.c2)
            } else {
                viewHolder.binding.root.setBackgroundResource(R.color.translucent)
                viewHolder.binding.textView.setTextAppearance(R.style.text_color_c21)
            }
        }

        return view
    }

    class ViewHolder(val binding: VipCategoryItemBinding) {
        fun bind(data: CategoryInfo, isSelected: Boolean) {
            binding.category = CategoryModel(data, isSelected)
            binding.executePendingBindings()
        }
    }
}
