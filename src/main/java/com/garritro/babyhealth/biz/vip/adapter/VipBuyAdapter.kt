/*
 * ListView adapter for the paid-membership page that lets each BaseVipBuyData item choose one of
 * three row views. getItemViewType reads the item's own type, VipBuyHelper builds a fresh view for
 * that type, and any VipBuyBaseView receives this adapter and its item.
 */
package com.garritro.babyhealth.biz.vip.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.garritro.babyhealth.biz.vip.model.BaseVipBuyData
import com.garritro.babyhealth.biz.vip.model.VipBuyHelper
import com.garritro.babyhealth.biz.vip.widget.VipBuyBaseView
import com.garritro.lib.ui.adapter.BaseRefreshAdapter

/**
 * 付费页面适配器
 */
class VipBuyAdapter<T>(context: Context) : BaseRefreshAdapter<BaseVipBuyData?>(context) {

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return getView(position, convertView, parent)
    }

    override fun getViewTypeCount(): Int {
        // Every type returned by getItemViewType must lie in 0 to 2 for ListView's view recycling
        // to work.
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        val item: BaseVipBuyData? = getItem(position)
        // A null item falls back to the base class's type.
        return item?.itemType() ?: super.getItemViewType(position)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val type = getItemViewType(position)
        var view: View? = convertView
        // A non-null convertView is reused as is, since ListView only hands back views of the same
        // type.
        if (view == null) {
            view = VipBuyHelper.getViewByType(context, type)
        }
        val item: BaseVipBuyData? = getItem(position)
        if (view is VipBuyBaseView) {
            // The cast ignores T, so every row view sees the adapter as holding BaseVipBuyData.
            view.adapter = this as VipBuyAdapter<BaseVipBuyData>
            view.setData(item)
        }
        return view
    }
}
