/*
 * Serves a pager of CoupLinkGoodsFragment pages from a caller-owned list, reading each page and
 * the page count through Util helpers and giving each tab one of two sort titles.
 */
package com.garritro.babyhealth.biz.coup.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garritro.babyhealth.R
import com.garritro.babyhealth.biz.coup.fragment.CoupLinkGoodsFragment
import com.garritro.lib.ui.adapter.FragmentStatePagerAdapter
import com.garritro.lib.util.Util

class GoodsPagerAdapter(
    val fm: FragmentManager?,
    val context: Context,
    val list: ArrayList<CoupLinkGoodsFragment>
) :
    FragmentStatePagerAdapter(fm) {

    override fun createFragment(position: Int): Fragment? {
        return Util.getItem(list, position)
    }

    /**
     * Only position 0 gets the sale-order title. Every other position, such as 1 or 2, gets the
     * money-order title, so any page past the second repeats it.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return context.resources.getString(if (position == 0) R.string.order_by_sale else R.string.order_by_money)
    }

    override fun getCount(): Int {
        return Util.getCount(list)
    }
}
