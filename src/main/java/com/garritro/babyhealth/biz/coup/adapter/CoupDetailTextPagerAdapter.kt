/*
 * Serves a fixed list of refresh fragments as pager pages, with each tab title taken from the
 * fragment itself.
 */
package com.garritro.babyhealth.biz.coup.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garritro.babyhealth.biz.coup.fragment.CoupDetailListBaseFragment
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.util.Util

class CoupDetailTextPagerAdapter(
    fm: FragmentManager?,
    mList: List<BaseRefreshFragment<*, *>>
) : FragmentStatePagerAdapter(fm!!) {
    private val fragments: List<BaseRefreshFragment<*, *>> = mList

    override fun getItem(position: Int): Fragment {
        // Throws if Util.getItem yields null for the position.
        return Util.getItem(fragments, position)!!
    }

    override fun getCount(): Int {
        return Util.getCount(fragments)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Every page must be a CoupDetailListBaseFragment, or asking for its title throws
        // ClassCastException.
        val fragment: CoupDetailListBaseFragment<*> = Util.getItem(fragments, position) as CoupDetailListBaseFragment<*>
        return fragment.getTabTitle()
    }

}
