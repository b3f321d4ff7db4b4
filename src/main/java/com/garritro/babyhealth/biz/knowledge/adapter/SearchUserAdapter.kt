/*
 * Renders search-result users as SearchUserItemView rows, keeping one ViewHolder in each view's
 * tag so recycled rows skip building a new view. The keyword stored through setKeyword2 is shown
 * only on the first row, and every other row has its keyword line cleared.
 */
package com.garritro.babyhealth.biz.knowledge.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.garritro.babyhealth.api.search.model.SearchResultItemUser
import com.garritro.babyhealth.biz.knowledge.view.SearchUserItemView
import com.garritro.lib.ui.adapter.BaseRefreshAdapter

/**
 * 搜索用户
 *
 */
class SearchUserAdapter(context: Context?) : BaseRefreshAdapter<SearchResultItemUser>(context) {

    private var keyword: String? = null

    override fun getContentView(position: Int, convertView: View?, parent: ViewGroup): View {
        var cv = convertView
        val holder: ViewHolder
        // A null convertView means there is no recycled row, so a new view is built and its holder
        // is stored in the tag; a recycled view must already carry that holder.
        if (cv == null) {
            cv = SearchUserItemView(context)
            holder = ViewHolder(cv)
            cv.tag = holder
        } else {
            holder = cv.tag as ViewHolder
        }
        val user = getItem(position)

        user?.let {
            holder.view.setData(it)
            // The keyword is cleared on other positions so a recycled first-row view does not keep
            // showing the hint.
            if (position == 0) {
                holder.view.setKeyword(keyword)
            } else {
                holder.view.setKeyword(null)
            }
        }

        return cv
    }

    fun getKeyword(): String? {
        return keyword
    }

    fun setKeyword2(keyword: String?) {
        this.keyword = keyword
    }

    class ViewHolder(val view: SearchUserItemView)
}
