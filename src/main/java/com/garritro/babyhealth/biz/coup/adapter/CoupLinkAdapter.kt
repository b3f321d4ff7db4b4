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

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        var holder: ViewHolder
        val ugcLinkInfo = getItem(position)
        // The layout is chosen from the item's bizNo. A recycled view is reused only when its
        // layout matches the current item's bizNo, and a null item gets the common layout.
        val isGoods = "DISTRIBUTION" == ugcLinkInfo?.bizNo
        if (null == convertView || convertView.getTag(R.layout.coup_link_goods) != isGoods) {
            val dataBinding: ViewDataBinding = if (isGoods) {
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
            convertView.setTag(R.layout.coup_link_goods, isGoods)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        holder.bind(ugcLinkInfo)
        return convertView
    }

}
