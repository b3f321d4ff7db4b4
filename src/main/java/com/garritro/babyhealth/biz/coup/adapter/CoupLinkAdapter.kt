package com.garritro.babyhealth.biz.coup.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.lib.ui.adapter.BaseRefreshAdapter

class CoupLinkAdapter(context: Context) : BaseRefreshAdapter<UgcLinkInfo>(context) {

    override fun getContentViewTypeCount() = 2

    // 0 is reserved for the empty tip; 1 = common, 2 = goods. A null item counts as common.
    override fun getContentItemViewType(position: Int) =
        if ("DISTRIBUTION" == getItem(position)?.bizNo) 2 else 1

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder
        val ugcLinkInfo = getItem(position)
        // The layout is chosen from the item's bizNo, and a null item gets the common layout. The
        // list passes only a recycled view of the same view type, so its layout already matches.
        if (null == convertView) {
            val dataBinding: ViewDataBinding = if ("DISTRIBUTION" == ugcLinkInfo?.bizNo) {
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.coup_link_goods,
                    parent,
                    false
                )
            } else {
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.coup_link_common,
                    parent,
                    false
                )
            }
            convertView = dataBinding.getRoot()
            holder = ViewHolder(dataBinding)
            // The holder is stored in the tag so reused views skip inflation and binding lookup.
            convertView.tag = holder
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        holder.bind(ugcLinkInfo)
        return convertView
    }

}
