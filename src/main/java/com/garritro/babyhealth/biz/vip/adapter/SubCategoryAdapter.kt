/*
 * RecyclerView adapter for a row of sub-category chips in either a large or a compact style. Each
 * bind builds a CategoryModel for the data binding and sizes and colours the chip. A tap moves
 * selectedPosition, redraws every row and may forward the tapped CategoryInfo, with largeStyle, to
 * categoryClickListener.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.vip.CategoryInfo
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel
import com.garritro.babyhealth.biz.vip.widget.VipCategoryHeaderView
import com.garritro.babyhealth.databinding.SubCategoryBinding
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.Util
import com.google.android.flexbox.FlexboxLayoutManager

class SubCategoryAdapter(val categoryList: List<CategoryInfo>?): RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    // 上次已回调给监听者的位置，避免重复回调
    private var lastClickPosition= 0
    /**
     * Index of the highlighted chip; it starts at 0, so the first item is shown selected before
     * any tap.
     */
    var selectedPosition: Int = 0

    var categoryClickListener: VipCategoryHeaderView.CategoryClickListener? = null
    /**
     * Chooses the chip size in bind and is passed to the listener; change it before binding,
     * because rows already drawn keep their old size.
     */
    var largeStyle = true;

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(Util.getItem(categoryList, position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val binding: SubCategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.sub_category,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return categoryList?.size ?: 0
    }

    inner class ViewHolder(val binding: SubCategoryBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(info: CategoryInfo?, position: Int) {

            val isSelected = selectedPosition == position

            binding.categoryModel = CategoryModel(info, isSelected)
            binding.callBack = object : CallBack{
                override fun onItemClick(view: View, id: String?) {
                    // The captured position is the row's index at bind time, and
                    // notifyDataSetChanged rebinds all rows so the previous chip loses its
                    // highlight.
                    selectedPosition = position
                    this@SubCategoryAdapter.notifyDataSetChanged()

                    // The selection moves even on a fast double tap, but the listener fires only
                    // when the chip differs from the last one reported. Since lastClickPosition
                    // starts at 0, tapping item 0 first fires nothing, while tapping item 2 fires
                    // once and tapping it again does not.
                    if (!ButtonClickUtil.isFastDoubleClick(view) && lastClickPosition != selectedPosition) {
                        lastClickPosition = selectedPosition
                        categoryClickListener?.onCategoryClick(largeStyle, info)
                    }
                }
            }

            // Both branches set every height and the text size because holders are recycled
            // between styles; the compact branch also needs a FlexboxLayoutManager, or the cast to
            // its LayoutParams fails.
            if (largeStyle) {
                binding.titleView.setBackgroundResource(R.drawable.shape_vip_category_select)
                binding.root.layoutParams.height = Util.dpToPixel(binding.root.context, 36)
                binding.titleView.layoutParams.height = Util.dpToPixel(binding.titleView.context, 28)
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            } else {
                binding.root.layoutParams.height = Util.dpToPixel(binding.root.context, 26)
                binding.titleView.layoutParams.height = Util.dpToPixel(binding.titleView.context, 18)
                (binding.root.layoutParams as FlexboxLayoutManager.LayoutParams).rightMargin =
                    Util.dpToPixel(binding.titleView.context, 18)
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            // Only the large style swaps backgrounds between selected and normal; the compact
            // style changes the text appearance alone.
            if (isSelected) {
                binding.titleView.setTextAppearance(R.style.text_color_vip_normal)
                if (largeStyle) {
                    binding.titleView.setBackgroundResource(R.drawable.shape_vip_category_select)
                }
            } else {
                binding.titleView.setTextAppearance(R.style.text_color_c21)
                if (largeStyle) {
                    binding.titleView.setBackgroundResource(R.drawable.shape_vip_category_normal)
                }
            }

            // Applies the new bindings now instead of on the next frame, so the chip does not show
            // stale data after recycling.
            binding.executePendingBindings()
        }
    }

    interface CallBack {
        fun onItemClick(view: View, id: String?)
    }

}
