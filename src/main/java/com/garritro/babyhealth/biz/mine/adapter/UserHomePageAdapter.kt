/*
 * Supplies the fragments for a tabbed pager on a user's home page, building each page from its tab
 * title and the user id. It also implements OuterPagerAdapter: the scroller handed in through b is
 * stored, then passed with the page position to every instantiated page that is an
 * InnerScrollerContainer. Order matters, because pages instantiated before b is called receive a
 * null scroller.
 */
package com.garritro.babyhealth.biz.mine.adapter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.calravo.mhvp.core.InnerScrollerContainer
import com.calravo.mhvp.core.OuterPagerAdapter
import com.calravo.mhvp.core.OuterScroller
import com.garritro.babyhealth.biz.mine.widget.ArticleListFragment
import com.garritro.babyhealth.biz.mine.widget.CoupListFragment
import com.garritro.babyhealth.biz.mine.widget.VideoListFragment

class UserHomePageAdapter(val id: String, val fragmentManager: FragmentManager, val tabs: List<String>) : FragmentPagerAdapter(fragmentManager), OuterPagerAdapter {
    private var outerScroller: OuterScroller? = null

    override fun b(outerScroller: OuterScroller?) {
        this.outerScroller = outerScroller
    }

    override fun getItem(position: Int): Fragment {
        // Tab titles are matched literally. A title outside the four cases falls back to
        // CoupListFragment with both flags false.
        when (tabs[position]) {
            "全部" -> {
                return CoupListFragment.newInstance(id, false, position, true, true)
            }
            "文章" -> {
                return ArticleListFragment.newInstance(id, false, position)
            }
            "热门" -> {
                return CoupListFragment.newInstance(id, true, position, false)
            }
            "视频" -> {
                return VideoListFragment.newInstance(id, position)
            }
        }
        return CoupListFragment.newInstance(id, false, position, false)
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // After the standard fragment handling, an object that is a plain View is also removed
        // from the container.
        super.destroyItem(container, position, `object`)
        if (`object` is View) {
            container.removeView(`object`)
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        // Any throwable from super.finishUpdate, which commits the pending fragment transaction,
        // is printed and swallowed instead of propagating.
        try {
            super.finishUpdate(container)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return an existing fragment rather than a new one, so the scroller is passed
        // on every instantiation, not only on creation.
        val item = super.instantiateItem(container, position)
        if (item is InnerScrollerContainer) {
            item.e(outerScroller, position)
        }
        return item
    }
}
