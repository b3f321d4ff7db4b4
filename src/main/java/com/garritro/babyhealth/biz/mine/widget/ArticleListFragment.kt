/*
 * Reuses CoupListFragment's scrolling, refresh and event handling, but loads each page with
 * GetUserArticles for the stored userId and the current page.
 */
package com.garritro.babyhealth.biz.mine.widget

import android.os.Bundle
import com.garritro.babyhealth.api.coup.GetUserArticles
import com.garritro.lib.api.APIBaseRequest

class ArticleListFragment : CoupListFragment() {

    override fun createRequest(): APIBaseRequest<*> {
        return GetUserArticles(userId, page)
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String, hot: Boolean, index: Int): ArticleListFragment {
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("type", hot)
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
