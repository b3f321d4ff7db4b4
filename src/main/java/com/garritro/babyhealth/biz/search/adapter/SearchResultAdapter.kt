/*
 * Builds list rows for search results, picking one of several data-bound layouts from each item's
 * type() and caching a ViewHolder in the row's tag. New rows are inflated and given a holder,
 * while recycled rows reuse the holder already stored. Both kinds then get a fresh bind with the
 * adapter's current query state.
 */
package com.garritro.babyhealth.biz.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.search.model.SearchResultItem
import com.garritro.babyhealth.biz.search.util.SpecialListener
import com.garritro.lib.api.BaseResponseData
import com.garritro.lib.ui.adapter.BaseRefreshAdapter

class SearchResultAdapter<T : SearchResultItem>(context: Context?, var tabName: String? = null) : BaseRefreshAdapter<T>(context){
    /**
     * These fields are read on each bind, so changes show only on rows bound afterwards.
     */
    var query: String? = null
    var userInfo: BaseResponseData.AbUserInfo? = null
    var keyword: String = ""
    var listener: SpecialListener? = null

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val item = getItem(position)
        if (item == null) {
            // Without an item, the recycled row is returned as it is and is not bound.
            return convertView!!
        }
        val holder: ViewHolder
        val view: View
        when {
            convertView == null -> {
                // layout chosen by the item's type
                val binding = when (item.type()) {
                    1, 2 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_knowledge_item, parent, false)
                    7 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_knowledge_ai_item, parent, false)
                    3 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_item_coup, parent, false)
                    4 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_item_recipe, parent, false)
                    5, 10 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_user_item_view, parent, false)
                    6 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_ad, parent, false)
                    8 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_food_material, parent, false)
                    9 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_shortcut, parent, false)
                    // Any type not listed here falls back to the knowledge layout used by types 1
                    // and 2, and that includes the 0 that getItemViewType reports for a missing
                    // item.
                    11 -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_item_recommend, parent, false)
                    else -> DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.search_result_knowledge_item, parent, false)
                }
                view = binding.root
                // The holder gets listener as it stands now, so reassigning listener later reaches
                // only rows inflated after that.
                holder = ViewHolder(binding, listener)
                view.tag = holder
            }
            else -> {
                view = convertView
                // A recycled row carries the holder set when it was inflated, and the per-type
                // view types keep that row's layout matched to its item.
                holder = view.tag as ViewHolder
            }
        }

        // Bind runs for new and recycled rows alike, so every row shows the current keyword,
        // tabName, query and userInfo.
        holder.bind(item, keyword, position, tabName, query, userInfo)

        return view
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.type() ?: 0
    }

    override fun getViewTypeCount(): Int {
        // Twelve view types cover type() values 0 through 11.
        return 12
    }
}
