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
        // The layout is chosen only when a view is inflated. A recycled view keeps its original
        // layout whatever the current item's bizNo, and a null item gets the common layout.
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
