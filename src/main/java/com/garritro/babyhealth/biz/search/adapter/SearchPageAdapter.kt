/*
 * Feeds a fragment-state view pager one search result page per entry in fragments, titled by the
 * entry at the same index in titles.
 */
package com.garritro.babyhealth.biz.search.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.garritro.babyhealth.biz.search.fragment.SearchResultFragment
import com.garritro.lib.util.Util

class SearchPageAdapter(val fragments: List<SearchResultFragment<*, *, *>>, val titles: List<String>, fm: FragmentManager)
    : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): SearchResultFragment<*, *, *> {
        // The !! throws if Util.getItem yields null for this position.
        return Util.getItem(fragments, position)!!
    }

    override fun getCount(): Int {
        return Util.getCount(fragments)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return Util.getItem(titles, position)
    }
}
